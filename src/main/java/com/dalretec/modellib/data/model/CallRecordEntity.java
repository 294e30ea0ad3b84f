package com.dalretec.modellib.data.model;

/**
 * What the app server answers to UserService.getCallRecords (user/user_call_log/get_call).
 */
public class CallRecordEntity {
}
