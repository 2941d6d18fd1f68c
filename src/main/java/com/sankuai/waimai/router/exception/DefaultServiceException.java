/*
 * Unchecked exception used by the router; the factory builds the message for a service class that
 * has several implementations and no chosen default.
 */
package com.sankuai.waimai.router.exception;

public class DefaultServiceException extends RuntimeException {
    public DefaultServiceException(String messages) {
        super(messages);
    }

    public static DefaultServiceException foundMoreThanOneImpl(Class serviceCls) {
        return new DefaultServiceException("因为" + serviceCls.getCanonicalName() + "有多个实现类,Router无法决定默认使用哪个来构造实例;你可以通过@RouterService的defaultImpl参数设置一个默认的实现类");
    }
}
