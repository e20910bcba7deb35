/*
 * Builds SQL WHERE fragments that filter books, aliased as b, by read state and by tag membership
 * through the bookstotags link table. The read-state methods append their clauses to a string the
 * caller passes in and return the longer string. The tag method reads a TagFilterConditionlBean
 * and adds one parenthesised fragment to the caller's whereList. Selected values and tag ids are
 * written into the SQL text as they are. In both filters the value 999999999 marks an empty read
 * state or a book with no tags.
 */
package jp.co.valvilio.readee.data.util;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.readee.data.model.FilterConditionlBean.ItemCondition;
import jp.co.valvilio.readee.data.model.FilterConditionlBean.TagFilterConditionlBean;
import jp.co.valvilio.readee.data.model.Tag;

public class FilterBookUtil {

    // "999999999" selects the empty read status, which is stored as '5'
    public static String makeSqlForFilterByReadStatusInclude(ArrayList<String> value, boolean isSelectOr, String s) {

        // Joins one equality test per selected value, using or when isSelectOr is true and and
        // otherwise. The first clause gets no connector, so s should already end where a condition
        // may start. Example: value ["1", "999999999"], isSelectOr true and s "" give "
        // b.READ_STATE = 1 or b.READ_STATE = '5' ". An empty list returns s unchanged.
        for (int i = 0; i < value.size(); i++) {
            if (i == 0) {
                if ("999999999".equals(value.get(i))) {
                    s += " b.READ_STATE = '5' ";
                } else {
                    s += " b.READ_STATE = " + value.get(i);
                }
            } else {
                if ("999999999".equals(value.get(i))) {
                    if (isSelectOr) {
                        s += " or b.READ_STATE = '5' ";
                    } else {
                        s += " and b.READ_STATE = '5' ";
                    }
                } else {
                    if (isSelectOr) {
                        s += " or b.READ_STATE = " + value.get(i);
                    } else {
                        s += " and b.READ_STATE = " + value.get(i);
                    }
                }
            }
        }
        return s;
    }

    /**
     * Mirrors the include builder with each test negated. Every clause also accepts READ_STATE is
     * null, because != is never true for a null column in SQL, so books without a state would
     * otherwise drop out. Example: value ["2"] appends " ( b.READ_STATE != 2 or b.READ_STATE is
     * null ) " to s.
     */
    public static String makeSqlForFilterByReadStatusNotInclude(ArrayList<String> value, boolean isSelectOr, String s) {

        for (int i = 0; i < value.size(); i++) {
            if (i == 0) {
                if ("999999999".equals(value.get(i))) {
                    s += " ( b.READ_STATE != '5'  or b.READ_STATE is null ) ";
                } else {
                    s += " ( b.READ_STATE != " + value.get(i) + " or b.READ_STATE is null ) ";
                }
            } else {
                if ("999999999".equals(value.get(i))) {
                    if (isSelectOr) {
                        s += " or ( b.READ_STATE != '5' or b.READ_STATE is null ) ";
                    } else {
                        s += " and ( b.READ_STATE != '5' or b.READ_STATE is null ) ";
                    }
                } else {
                    if (isSelectOr) {
                        s += " or ( b.READ_STATE != " + value.get(i) + " or b.READ_STATE is null ) ";
                    } else {
                        s += " and ( b.READ_STATE != " + value.get(i) + " or b.READ_STATE is null ) ";
                    }
                }
            }
        }
        return s;
    }

    public static void createSqlForfilterByTag(TagFilterConditionlBean value, List<String> whereList) {
        // Real tag ids collected for in and not in subqueries; the pseudo tag is kept out of these
        // lists and tracked by the two flags instead.
        ArrayList<Long> valiInclude = new ArrayList<>();
        ArrayList<Long> valiNotInclude = new ArrayList<>();
        // the pseudo tag (id, name and sort order 999999999) stands for "no tag assigned"
        boolean neverAssignedIncludeFlag = false;
        boolean neverAssignedNotIncludeFlag = false;
        // Sorts each selected tag by its condition name. INCLUDE entries pass the null checks
        // first, NOT_INCLUDE entries are matched in the else branch, and entries with any other
        // condition add nothing.
        for (Integer key : value.getSelectedTagList().keySet()) {
            if (value.getSelectedTagList().get(key) != null && value.getSelectedTagList().get(key).getTagItemCondition() != null &&
                    value.getSelectedTagList().get(key).getTagItemCondition().getName() != null &&
                    ItemCondition.INCLUDE.getName().equals(value.getSelectedTagList().get(key).getTagItemCondition().getName())) {
                Tag tag = value.getSelectedTagList().get(key).getTag();
                // The pseudo tag is recognised only when id, name and sort order all equal
                // 999999999; a tag that matches on just one of them is treated as a real id.
                if (999999999L == tag.id && "999999999".equals(tag.name) && 999999999 == tag.sortOrder) {
                    neverAssignedIncludeFlag = true;
                } else {
                    valiInclude.add(tag.id);
                }
            } else if (ItemCondition.NOT_INCLUDE.getName().equals(value.getSelectedTagList().get(key).getTagItemCondition().getName())) {
                Tag tag = value.getSelectedTagList().get(key).getTag();
                if (999999999L == tag.id && "999999999".equals(tag.name) && 999999999 == tag.sortOrder) {
                    neverAssignedNotIncludeFlag = true;
                } else {
                    valiNotInclude.add(tag.id);
                }
            }
        }

        // s opens the parenthesis that wraps the whole tag fragment, so the fragment is one
        // grouped condition.
        String s = " ( ";
        // When isAndOr() returns true, every clause in this branch is joined with or, so a book
        // passes if it meets any one selected condition; the else branch below joins with and.
        if (value.isAndOr()) {
            if (valiInclude.size() != 0 && valiNotInclude.size() != 0) {
                for (int i = 0; i < valiInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    } else {
                        s += " or (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    }
                }

                for (int i = 0; i < valiNotInclude.size(); i++) {
                    if (i == 0) {
                        s += " or (b._id  not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    } else {
                        s += " or (b._id not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    }
                }

                // Selecting the pseudo tag as included matches books with no row in bookstotags;
                // selecting it as not included (next test) matches books that have at least one
                // tag.
                if (neverAssignedIncludeFlag) {
                    s += " or (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " or (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else if (valiInclude.size() != 0) {
                for (int i = 0; i < valiInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    } else {
                        s += " or (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    }
                }

                if (neverAssignedIncludeFlag) {
                    s += " or (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " or (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else if (valiNotInclude.size() != 0) {
                for (int i = 0; i < valiNotInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    } else {
                        s += " or (b._id not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    }
                }
                if (neverAssignedIncludeFlag) {
                    s += " or (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " or (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else {
                // With no real tag ids, s is rebuilt from scratch so the fragment holds only the
                // pseudo-tag clauses, which need no leading connector. With neither flag set the
                // fragment is " (  ) ".
                if (neverAssignedIncludeFlag) {
                    s = " (  (b._id not in  (select t.book_id from bookstotags as t ))";

                } else {
                    s = " ( ";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " (b._id in  (select t.book_id from bookstotags as t ))";
                }
            }
            s += " ) ";
            // The fragment is added to whereList even when nothing stands inside its parentheses.
            whereList.add(s);
        } else {

            // In and mode every condition must hold. Example: include ids [3, 7] and not-include
            // [9] give " (  (b._id in (... tag_id =3)) and (b._id in (... tag_id =7)) and (b._id
            // not in (... tag_id =9)) ) ", which selects books tagged with both 3 and 7 but not 9.
            if (valiInclude.size() != 0 && valiNotInclude.size() != 0) {

                for (int i = 0; i < valiInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    } else {
                        s += " and (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    }
                }

                for (int i = 0; i < valiNotInclude.size(); i++) {
                    if (i == 0) {
                        s += " and (b._id  not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    } else {
                        s += " and (b._id not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    }
                }

                if (neverAssignedIncludeFlag) {
                    s += " and (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " and (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else if (valiInclude.size() != 0) {
                for (int i = 0; i < valiInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    } else {
                        s += " and (b._id  in  (select t.book_id from bookstotags as t where t.tag_id =" + valiInclude.get(i) + "))";
                    }
                }

                if (neverAssignedIncludeFlag) {
                    s += " and (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " and (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else if (valiNotInclude.size() != 0) {
                for (int i = 0; i < valiNotInclude.size(); i++) {
                    if (i == 0) {
                        s += " (b._id  not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    } else {
                        s += " and (b._id not in  (select t.book_id from bookstotags as t where t.tag_id =" + valiNotInclude.get(i) + "))";
                    }
                }
                if (neverAssignedIncludeFlag) {
                    s += " and (b._id not in  (select t.book_id from bookstotags as t ))";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " and (b._id in  (select t.book_id from bookstotags as t ))";
                }
            } else {
                if (neverAssignedIncludeFlag) {
                    s = " (  (b._id not in  (select t.book_id from bookstotags as t ))";

                } else {
                    s = " ( ";
                }
                if (neverAssignedNotIncludeFlag) {
                    s += " (b._id in  (select t.book_id from bookstotags as t ))";
                }
            }
            s += " ) ";
            whereList.add(s);
        }
    }

    /**
     * Wraps epoch milliseconds in a Timestamp and returns null for a null input instead of
     * throwing on unboxing.
     */
    private static Timestamp convertDate(Long milli) {
        if (milli != null) {
            return new Timestamp(milli);
        }
        return null;
    }

}
