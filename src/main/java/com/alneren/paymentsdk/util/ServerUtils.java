/*
 * Wraps each payment-service endpoint in a static method that builds an OkGo GET request, adds the
 * call's arguments as query parameters, tags it with the caller's Context and runs it
 * asynchronously. The parsed reply, of the bean type named in the generic, goes to the given
 * JsonOkGoCallback. The methods share no state and can be called in any order; any ordering comes
 * from the server data each call needs. The teacher queries narrow step by step: the department
 * cost takes a templateMainID, and the class and per-student costs take that id plus a department
 * or class id. Order creation, including the WeChat variant, also goes out as GET.
 */
package com.alneren.paymentsdk.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.alneren.paymentsdk.Bean.AgreementBean;
import com.alneren.paymentsdk.Bean.ClassCostBean;
import com.alneren.paymentsdk.Bean.ClassSearchBean;
import com.alneren.paymentsdk.Bean.DepartmentCostBean;
import com.alneren.paymentsdk.Bean.LoginBean;
import com.alneren.paymentsdk.Bean.OrderBean;
import com.alneren.paymentsdk.Bean.StuCostDetailBean;
import com.alneren.paymentsdk.Bean.StuCostListBean;
import com.alneren.paymentsdk.Bean.StuInfoBean;
import com.alneren.paymentsdk.Bean.StudentCostBean;
import com.alneren.paymentsdk.Bean.TemplateBean;
import com.alneren.paymentsdk.Bean.WXPayBean;
import com.alneren.paymentsdk.constant.UrlConstants;

public class ServerUtils {
    /**
     * 登录
     * @param context   上下文
     * @param id      登录id
     */
    public static void Login(Context context, String id, JsonOkGoCallback<LoginBean> jsonCallBack) {
       // The Context is used only as the request tag, so OkGo can cancel every pending request of
       // one screen with a single cancel by that tag. execute returns at once and the result
       // arrives later through the callback.
       OkGo.<LoginBean>get(UrlConstants.GETTOKEN_URL)
                .params("UserId",id)
                .tag(context)
                .execute(jsonCallBack);
    }
    /**
     * 学生费用列表获取
     * @param context   上下文
     * @param type
     */
    public static void getUserCostList(Context context, int type, JsonOkGoCallback<StuCostListBean> jsonCallBack) {
        // The int is sent as text in the query string, for example type=1.
        OkGo.<StuCostListBean>get(UrlConstants.GET_STUCOSTLIST_URL)
                .params("type",type)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 学生信息获取
     * @param context  上下文
     */
    public static void getStuInfo(Context context, JsonOkGoCallback<StuInfoBean> jsonCallBack) {
        // Sends no parameters, so the reply depends only on the endpoint and on whatever the
        // shared OkGo client adds to every request.
        OkGo.<StuInfoBean>get(UrlConstants.GET_STUINFO_URL)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 学生费用详情获取
     * @param context  上下文
     * @param PaymentMainID      主id
     * @param Year      年份
     */
    public static void getStuCostDetail(Context context, String PaymentMainID, int Year, JsonOkGoCallback<StuCostDetailBean> jsonCallBack) {
        // Parameter names are sent exactly as written and are case-sensitive. This call uses
        // PaymentMainID and Year, while createOrder sends paymentMainID, so renaming either one
        // changes what the server receives.
        OkGo.<StuCostDetailBean>get(UrlConstants.GET_STUCOST_URL)
                .params("PaymentMainID",PaymentMainID)
                .params("Year",Year)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 教职工模板获取
     * @param context  上下文
     */
    public static void getTeacherTemplate(Context context, JsonOkGoCallback<TemplateBean> jsonCallBack) {
        OkGo.<TemplateBean>get(UrlConstants.GET_PROJECTLIST_URL)
                .tag(context)
                .execute(jsonCallBack);
    }
    /**
     * 教职工学院费用获取
     * @param context  上下文
     */
    public static void getTeacherDepartmentCost(Context context,String templateMainID, JsonOkGoCallback<DepartmentCostBean> jsonCallBack) {
        OkGo.<DepartmentCostBean>get(UrlConstants.GET_TEACHERDEPCOST_URL)
                .params("templateMainID",templateMainID)
                .tag(context)
                .execute(jsonCallBack);
    }
    /**
     * 教职工班级费用获取
     * @param context  上下文
     * @param  templateMainID  templateMainID
     * @param  departmentID  departmentID
     */
    public static void getTeacherClassCost(Context context,String templateMainID, String departmentID, JsonOkGoCallback<ClassCostBean> jsonCallBack) {
        // Sends the same templateMainID as the department call plus the department to drill into,
        // giving a query such as templateMainID=T&departmentID=D.
        OkGo.<ClassCostBean>get(UrlConstants.GET_TEACHERCLASSCOST_URL)
                .params("templateMainID",templateMainID)
                .params("departmentID",departmentID)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 教职工个人费用获取
     * @param context  上下文
     * @param  templateMainID  templateMainID
     * @param classId     班级id
     */
    public static void getTeacherStuCost(Context context,String templateMainID, String classId, JsonOkGoCallback<StudentCostBean> jsonCallBack) {
        // Unlike the class-cost call, the second parameter here is named classId, not
        // departmentID, so the same templateMainID is narrowed to one class.
        OkGo.<StudentCostBean>get(UrlConstants.GET_TEACHERCLASSDETAIL_URL)
                .params("templateMainID",templateMainID)
                .params("classId",classId)
                .tag(context)
                .execute(jsonCallBack);
    }
    /**
     * 教职工搜索
     * @param context  上下文
     * @param keyWords     关键词
     */
    public static void getTeacherClassSearch(Context context,String keyWords, JsonOkGoCallback<ClassSearchBean> jsonCallBack) {
        OkGo.<ClassSearchBean>get(UrlConstants.TEACHER_SEARCH_URL)
                .params("keyWords",keyWords)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 创建订单
     * @param context  上下文
     * @param paymentMainID     主id
     * @param payType  支付方式
     */
    public static void createOrder(Context context, String paymentMainID, String payType, JsonOkGoCallback<OrderBean> jsonCallBack) {
        // Creates the order through a GET with paymentMainID and payType in the URL; the reply is
        // read as an OrderBean.
        OkGo.<OrderBean>get(UrlConstants.CREATE_ORDER_URL)
                .params("paymentMainID",paymentMainID)
                .params("payType",payType)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 创建微信订单
     * @param context  上下文
     * @param paymentMainID     主id
     */
    public static void createWXOrder(Context context, String paymentMainID, JsonOkGoCallback<WXPayBean> jsonCallBack) {
        // Differs from createOrder only in its URL, its reply type and the missing payType
        // parameter.
        OkGo.<WXPayBean>get(UrlConstants.CREATE_WX_ORDER_URL)
                .params("paymentMainID",paymentMainID)
                .tag(context)
                .execute(jsonCallBack);
    }

    /**
     * 获取用户协议
     * @param context  上下文
     */
    public static void getAgreement(Context context, JsonOkGoCallback<AgreementBean> jsonCallBack) {
        OkGo.<AgreementBean>get(UrlConstants.GETAGREEMENT_URL)
                .tag(context)
                .execute(jsonCallBack);
    }



}
