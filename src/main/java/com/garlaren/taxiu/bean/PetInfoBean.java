/*
 * A breed entry that the indexablerv list indexes by NAME. getFieldIndexBy returns NAME, and
 * setFieldIndexBy writes straight back into it.
 */
package com.garlaren.taxiu.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class PetInfoBean implements IndexableEntity {

    public String NAME;
    public int SORT;
    public int STATUS;
    public int CATEGORY;
    public String CREATETIME;
    public String LOGO;
    public int PET_TYPE_ID;

    //列表展示中，用于#标题 的展示；列表中可能是猫的种类名称
    @Override
    public String getFieldIndexBy() {
        return NAME;
    }

    /**
     * Whatever string the library passes replaces NAME itself, which is also the value returned by
     * getFieldIndexBy.
     */
    @Override
    public void setFieldIndexBy(String s) {
        this.NAME = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {

    }
}
