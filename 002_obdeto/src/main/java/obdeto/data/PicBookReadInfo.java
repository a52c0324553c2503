/*
 * Read statistics from getPickPassInfo; all three counts arrive as strings.
 */
package obdeto.data;

public class PicBookReadInfo {
    public String readCurrTimes;
    public String readTotalNum;
    public String readTotalTimes;
}
