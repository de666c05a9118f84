/*
 * Builds each endpoint address by appending a fixed path to one base URL. The base URL is read
 * from the system property paymentsdk.baseUrl, and a built-in default is used when that property
 * is unset.
 */
package com.alneren.paymentsdk.constant;

public class UrlConstants {
	/**
	 * Read once, when the class is initialized, so the property must be set before any field here
	 * is first used; changing it later leaves every URL unchanged.
	 */
	private final static String BASE_URL = System.getProperty("paymentsdk.baseUrl", "https://pay.payments.example:8084/api");
	/**
	 * Paths start with a slash and are joined as they are, so a base ending in a slash would give
	 * a double slash, e.g. ".../api/" + "/User/CreateOrder".
	 */
	public final static String CREATE_ORDER_URL = BASE_URL + "/User/CreateOrder";// 创建订单
	public final static String GETTOKEN_URL = BASE_URL + "/User/Login";// 用户登录，获取token
	public final static String GETAGREEMENT_URL = BASE_URL + "/User/GetAgreement";// 获取付款协议
	public final static String GET_STUCOST_URL = BASE_URL + "/User/GetStudentCost";// 获取学生个人付款详情
	public final static String GET_STUINFO_URL = BASE_URL + "/User/GetStudentInfo";// 获取学生个人信息
	public final static String TEACHER_SEARCH_URL = BASE_URL + "/Teacher/GetClassList";// 获取班级列表，用于搜索
	public final static String GET_TEACHERCLASSDETAIL_URL = BASE_URL + "/Teacher/GetStudentCostList";// 获取班级下的学生列表
	public final static String GET_TEACHERCLASSCOST_URL = BASE_URL + "/Teacher/GetClassCostInfo";// 获取班级的缴费统计
	public final static String GET_TEACHERDEPCOST_URL = BASE_URL + "/Teacher/GetDepartmentCostInfo";// 获取系部缴费统计
	public final static String GET_STUCOSTLIST_URL = BASE_URL + "/User/GetStudentCostList";// 获取学生缴费计划列表
	public final static String GET_PROJECTLIST_URL = BASE_URL + "/Teacher/ProjectList";// 获取项目列表
	public final static String CREATE_WX_ORDER_URL = BASE_URL + "/User/GetTencentParams";// 创建微信订单
}
