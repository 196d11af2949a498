/*
 * Stand-in for indexablerv's IndexableEntity (not served): an item of an indexed list. getFieldIndexBy()
 * is the text whose initial letter picks the item's group.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
