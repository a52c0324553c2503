/*
 * Holds one language-selection history row: a language id, flags marking it as the current A
 * and/or B choice, and a last-chosen time for each side. It has a no-argument constructor for
 * building new rows, an all-field constructor, and plain accessors; it has no logic of its own.
 */
package com.fenrorex.chat.entity;

public class LangSelHistoryEntity {

    /**
     * Boxed so a new entity can have no key before it is stored.
     */
    private Long _id;
    private int lang_id;
    private boolean curr_select_A;
    private boolean curr_select_B;
    /**
     * Times in milliseconds, as set from System.currentTimeMillis by the helper. A null date means
     * the row was never chosen for that side, and the history queries filter those rows out.
     */
    private Long a_date;
    private Long b_date;

    public LangSelHistoryEntity(Long _id, int lang_id, boolean curr_select_A,
                                boolean curr_select_B, Long a_date, Long b_date) {
        this._id = _id;
        this.lang_id = lang_id;
        this.curr_select_A = curr_select_A;
        this.curr_select_B = curr_select_B;
        this.a_date = a_date;
        this.b_date = b_date;
    }

    public LangSelHistoryEntity() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getLang_id() {
        return this.lang_id;
    }

    public void setLang_id(int lang_id) {
        this.lang_id = lang_id;
    }

    public boolean isCurr_select_A() {
        return this.curr_select_A;
    }

    public void setCurr_select_A(boolean curr_select_A) {
        this.curr_select_A = curr_select_A;
    }

    public boolean isCurr_select_B() {
        return this.curr_select_B;
    }

    public void setCurr_select_B(boolean curr_select_B) {
        this.curr_select_B = curr_select_B;
    }

    /**
     * Return the same fields as the is-prefixed accessors above.
     */
    public boolean getCurr_select_A() {
        return this.curr_select_A;
    }

    public boolean getCurr_select_B() {
        return this.curr_select_B;
    }

    @Override
    public String toString() {
        // The two dates are left out of this text.
        return "LangSelHistoryEntity{" +
                "_id=" + _id +
                ", lang_id=" + lang_id +
                ", curr_select_A=" + curr_select_A +
                ", curr_select_B=" + curr_select_B +
                '}';
    }

    public Long getA_date() {
        return this.a_date;
    }

    public Long getB_date() {
        return this.b_date;
    }

    public void setB_date(Long b_date) {
        this.b_date = b_date;
    }

    public void setA_date(Long a_date) {
        this.a_date = a_date;
    }
}
