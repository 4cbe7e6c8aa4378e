// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv, not served): a section above the list, drawn with the content views of an IndexableAdapter.
package me.yokeyword.indexablerv;

import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {
    final IndexableAdapter<T> adapter;
    final String index;
    final String indexTitle;
    final List<T> datas;

    /**
     * @param index      the letter of the section in the index bar
     * @param indexTitle the text of the section's title row
     */
    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }
}
