/*
 * Ties a ReleaseRecuitUI form to its layout. Name, description and two salary-range edit texts,
 * four text views for type, years, grade and address, and the salary container and radio group are
 * found in the source view and stored on the target. Four row layouts and the publish view get
 * debouncing click listeners that call positionType, workYears, positionGrade, positionAddr and
 * publish. unbind clears the ten target fields, removes the five listeners and drops the target,
 * so it must follow the constructor and can run only once.
 */
package com.elsanix.thousandnight.ui.found.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsanix.thousandnight.R;

public class ReleaseRecuitUI_ViewBinding<T extends ReleaseRecuitUI> implements Unbinder {
	protected T target;

	/**
	 * These five views are click sources only. They are held here so unbind can remove their
	 * listeners, since the target has no fields for them.
	 */
	private View llReleaseRecruitTypeView;
	private View llReleaseRecruitYearsView;
	private View llReleaseRecruitGradeView;
	private View llReleaseRecruitAddrView;
	private View tvReleaseRecruitPublishView;

	@UiThread
	public ReleaseRecuitUI_ViewBinding(final T target, View source) {
		this.target = target;

		target.et_release_recruit_name = Utils.findRequiredViewAsType(source, R.id.et_release_recruit_name,
				"field 'et_release_recruit_name'", EditText.class);
		target.tv_release_recruit_type = Utils.findRequiredViewAsType(source, R.id.tv_release_recruit_type,
				"field 'tv_release_recruit_type'", TextView.class);
		target.tv_release_recruit_years = Utils.findRequiredViewAsType(source, R.id.tv_release_recruit_years,
				"field 'tv_release_recruit_years'", TextView.class);
		target.tv_release_recruit_grade = Utils.findRequiredViewAsType(source, R.id.tv_release_recruit_grade,
				"field 'tv_release_recruit_grade'", TextView.class);
		target.tv_release_recruit_addr = Utils.findRequiredViewAsType(source, R.id.tv_release_recruit_addr,
				"field 'tv_release_recruit_addr'", TextView.class);
		target.ll_release_recruit_salary = Utils.findRequiredViewAsType(source, R.id.ll_release_recruit_salary,
				"field 'll_release_recruit_salary'", LinearLayout.class);
		target.rg_release_recruit_salary = Utils.findRequiredViewAsType(source, R.id.rg_release_recruit_salary,
				"field 'rg_release_recruit_salary'", RadioGroup.class);
		target.et_release_recruit_salary_begin = Utils.findRequiredViewAsType(source,
				R.id.et_release_recruit_salary_begin, "field 'et_release_recruit_salary_begin'", EditText.class);
		target.et_release_recruit_salary_end = Utils.findRequiredViewAsType(source,
				R.id.et_release_recruit_salary_end, "field 'et_release_recruit_salary_end'", EditText.class);
		target.et_release_recruit_desc = Utils.findRequiredViewAsType(source, R.id.et_release_recruit_desc,
				"field 'et_release_recruit_desc'", EditText.class);
		// One local is reused for every clickable row. Each lookup overwrites it, so the view is
		// saved to its own field and given its listener before the next lookup.
		View view;
		// A missing row makes findRequiredView throw, naming the positionType method in the
		// message, so the layout must contain all five clickable ids.
		view = Utils.findRequiredView(source, R.id.ll_release_recruit_type, "method 'positionType'");
		llReleaseRecruitTypeView = view;
		// The listener calls through the final target parameter, which is why the constructor
		// declares it final; the four later listeners work the same way.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.positionType();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_release_recruit_years, "method 'workYears'");
		llReleaseRecruitYearsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.workYears();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_release_recruit_grade, "method 'positionGrade'");
		llReleaseRecruitGradeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.positionGrade();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_release_recruit_addr, "method 'positionAddr'");
		llReleaseRecruitAddrView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.positionAddr();
			}
		});
		// Publish is bound last, so if any earlier lookup throws, no publish listener is set.
		view = Utils.findRequiredView(source, R.id.tv_release_recruit_publish, "method 'publish'");
		tvReleaseRecruitPublishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publish();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran. Without this check, a second call would fail on
		// the listener views that were already nulled.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.et_release_recruit_name = null;
		target.tv_release_recruit_type = null;
		target.tv_release_recruit_years = null;
		target.tv_release_recruit_grade = null;
		target.tv_release_recruit_addr = null;
		target.ll_release_recruit_salary = null;
		target.rg_release_recruit_salary = null;
		target.et_release_recruit_salary_begin = null;
		target.et_release_recruit_salary_end = null;
		target.et_release_recruit_desc = null;

		// Removing each listener breaks the link from the row views back to the target captured by
		// the listener.
		llReleaseRecruitTypeView.setOnClickListener(null);
		llReleaseRecruitTypeView = null;
		llReleaseRecruitYearsView.setOnClickListener(null);
		llReleaseRecruitYearsView = null;
		llReleaseRecruitGradeView.setOnClickListener(null);
		llReleaseRecruitGradeView = null;
		llReleaseRecruitAddrView.setOnClickListener(null);
		llReleaseRecruitAddrView = null;
		tvReleaseRecruitPublishView.setOnClickListener(null);
		tvReleaseRecruitPublishView = null;

		this.target = null;
	}
}
