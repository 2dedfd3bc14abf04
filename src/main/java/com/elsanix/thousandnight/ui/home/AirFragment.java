/*
 * Inflates the fragment_air layout as this fragment's view and leaves the control-setup and
 * data-preparation hooks empty.
 */
package com.elsanix.thousandnight.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.ui.BaseFragment;

public class AirFragment extends BaseFragment{

	@Override
	protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		// Passing false for attachToRoot returns the inflated layout without adding it to
		// container.
		view=inflater.inflate(R.layout.fragment_air, container,false);
	}

	@Override
	protected void setControlBasis() {
		
	}

	@Override
	protected void prepareData() {
		
	}

}
