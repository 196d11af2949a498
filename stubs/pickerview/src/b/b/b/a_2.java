/*
 * Stand-in for Android-PickerView's picker-item interface under its obfuscated name (b.b.b.a): the text
 * an option wheel shows for an item.
 */
package b.b.b;

public interface a_2 {
    String getPickerViewText();
}
