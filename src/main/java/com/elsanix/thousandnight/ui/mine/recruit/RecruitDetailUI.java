package com.elsanix.thousandnight.ui.mine.recruit;

/**
 * The job post a message or notification names ("PositionId"): the job post detail of DeliverDetailUI, bound by its binding.
 */
public class RecruitDetailUI extends DeliverDetailUI {
}
