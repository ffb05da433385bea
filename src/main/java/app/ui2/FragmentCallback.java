/*
 * A callback interface with one method that receives a q_2 instance.
 */
package app.ui2;

import androidx.fragment.app.q_2;

public interface FragmentCallback {
    void onAttachFragment(q_2 fragment);
}
