package ellax.log;

/**
 * Marks a fragment whose page views are recorded by Logger.
 */
public interface InspectFragment {
}
