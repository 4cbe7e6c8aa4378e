// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv, not served): an item the list groups by the first letter of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the list computed from the index field. */
    void setFieldPinyinIndexBy(String pinyin);
}
