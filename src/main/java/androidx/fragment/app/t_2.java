package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment (fragment 1.2.5) under the obfuscated name the app's screens extend: their overrides
 * w, E, x and A are onCreateView, onResume, onDestroyView and onDestroy, and k, i, p and M are
 * requireContext, getActivity, getResources and setArguments.
 */
public abstract class t_2 extends Fragment {

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void E() {
    }

    public void x() {
    }

    public void A() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        E();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        A();
    }

    public final Context k() {
        return requireContext();
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final Resources p() {
        return getResources();
    }

    public final void M(Bundle bundle) {
        setArguments(bundle);
    }
}
