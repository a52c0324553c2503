/*
 * Carries an edit flag and a selected-item count, which are false and 0 when the no-argument
 * constructor is used.
 */
package obdeto;

public class EditDoneEvent {

    public boolean edit = false;
    public int selectCount = 0;

    public EditDoneEvent() {
    }

    public EditDoneEvent(boolean edit, int selectCount) {
        this.edit = edit;
        this.selectCount = selectCount;
    }
}
