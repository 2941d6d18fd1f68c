/*
 * Annotation kept at runtime for classes, carrying two string settings: a method-name prefix and a
 * build-method name. Both are readable through reflection and have defaults.
 */
package app.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明：
 * 1) "BuilderConfig" 表示"建造者配置"，用于配置建造者的行为。
 * 2) 该注解应用于类，运行时可见。
 * 3) 注解中定义了两个属性：
 *    - "withPrefix"：表示建造者方法名的前缀。默认值为 "with"。
 *    - "buildMethod"：表示构建方法的名称。默认值为 "build"。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BuilderConfig {
    String withPrefix() default "with";
    String buildMethod() default "build";
}
