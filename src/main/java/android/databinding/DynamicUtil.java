package android.databinding;

/**
 * Unboxing helpers that the binding classes call on observable values, which may still be null.
 */
public class DynamicUtil {

    /**
     * null reads as false.
     */
    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /**
     * null reads as 0.
     */
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
