package com.dalretec.modellib.data.model;

/**
 * What the app server answers to ApiService.getLeaveRecommend (user/viewinfo/leave_app_recommend).
 */
public class LeaveRecommendInfo {
}
