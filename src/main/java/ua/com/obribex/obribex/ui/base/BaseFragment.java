/*
 * Empty Fragment subclass from the support library, with nothing added.
 */
package ua.com.obribex.obribex.ui.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
