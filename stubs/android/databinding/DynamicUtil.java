// Stand-in for the data-binding compiler's generated android.databinding.DynamicUtil (data binding
// 1.3.1 ships none): the safeUnbox overload the checked-in binding classes call.
package android.databinding;

public class DynamicUtil {

    /** A null Boolean unboxes to false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
