package com.lantalio.core.basectx.fragment;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the host framework's fragment base: a plain support Fragment.
 */
public class QFragment extends Fragment {
}
