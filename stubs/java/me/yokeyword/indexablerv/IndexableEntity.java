// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv, not served here): an
// entity that IndexableLayout groups by the first letter of its index field's pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /**
     * The text the entity is indexed by, e.g. its name.
     */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * Receives the pinyin of {@link #getFieldIndexBy()} when IndexableLayout groups the entities.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
