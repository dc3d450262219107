/*
 * Fragment whose whole view is the cancelable layout, inflated with no parent container; it keeps
 * no state and handles no events.
 */
package com.welvilia.frgment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvilia.manor.R;

public class No3_F extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.cancelable,
				null);
		
	}
}
