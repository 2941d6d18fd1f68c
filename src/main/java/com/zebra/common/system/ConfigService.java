package com.zebra.common.system;

import com.zebra.biz_common.response.DataResponse;
import com.zebra.common.model.DiscountInfo;
import com.zebra.common.oss.OssAuchInfoBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * App初始配置请求接口
 */
public interface ConfigService {
    /**
     * 获取app的初始化配置，包括升级信息，服务器列表，昵称库等
     *
     * @return 配置
     */
    @GET("api/service/config")
    Observable<DataResponse<SystemConfig>> fetchSystemConfig();

    /**
     * 更新设备信息
     *
     * @return 无
     */
    @GET("api/service/device")
    Observable<DataResponse<Void>> refreshDeviceInfo();

    /**
     * oss 上传服务配置
     *
     * @return oss 信息
     */
    @GET("api/service/oss/sts")
    Observable<DataResponse<OssAuchInfoBean>> fetchOssConfig();

    /**
     * 检查折扣活动
     *
     * @return 检查的结果
     */
    @GET("api/user/discount")
    Observable<DataResponse<DiscountInfo>> checkDiscountInfo(@Query("source") String source);
}
