/*
 * Holds ten message texts and ten matching show flags, one pair for each outcome the field names
 * describe: success, test, invalid license, package, app name, type, model, inactive, overdue and
 * low version. Getters and setters read and write each field directly. The isShow methods turn a
 * flag into a boolean by testing intValue() > 0. NativeToast is a shared public static instance.
 * It is not final and has setters, so any caller can change its texts or flags for every later
 * reader of the field.
 */
package com.solsarel.hteffect.model;

import androidx.annotation.Keep;

@Keep
public class HTPrompt {
    /**
     * Arguments alternate a text, then its flag. Only the second pair, the test message, has flag
     * 1, so isShowTest() is true here and the other nine isShow methods return false.
     */
    public static HTPrompt NativeToast = new HTPrompt("认证通过", 0, "测试证书，请勿发布上线使用", 1,
            "证书错误，请核实", 0, "包名错误，请核实", 0, "应用名错误，请核实", 0, "证书类型错误", 0,
            "模型文件错误，请核实", 0, "证书已被禁用", 0, "证书不在有效期内", 0, "版本过低，请升级", 0
    );

    private String success;
    private String test;
    private String invalidLic;
    private String invalidPackage;
    private String invalidAppName;
    private String invalidType;
    private String invalidModel;
    private String inactiveLic;
    private String overdueLic;
    private String lowVersion;

    /**
     * Flags are kept as Number, so the setters accept any numeric type, while int constructor
     * arguments are boxed to Integer. Only intValue() is tested, so 0.9 truncates to 0 and reads
     * as hidden, and any value of 1 or more reads as shown.
     */
    private Number showSuccess;
    private Number showTest;
    private Number showInValidLic;
    private Number showInvalidPackage;
    private Number showInvalidAppName;
    private Number showInvalidType;
    private Number showInvalidModel;
    private Number showInactiveLic;
    private Number showOverdueLic;
    private Number showLowVersion;

    /**
     * Leaves every field null. Calling an isShow method before its flag has been set throws
     * NullPointerException, because intValue() is then called on null.
     */
    public HTPrompt() {

    }

    /**
     * Takes each text followed by its int flag, in the order success, test, invalid license,
     * package, app name, type, model, inactive, overdue, low version.
     */
    public HTPrompt(String success, int isShowSuccess, String test, int isShowTest, String inValidLic, int isShowInValidLic,
                    String invalidPackage, int isShowInvalidPackage, String invalidAppName, int isShowInvalidAppName,
                    String invalidType, int isShowInvalidType, String invalidModel, int isShowInvalidModel, String inactiveLic,
                    int isShowInactiveLic, String overdueLic, int isShowOverdueLic, String lowVersion, int isShowLowVersion) {
        this.success = success;
        this.showSuccess = isShowSuccess;

        this.test = test;
        this.showTest = isShowTest;

        this.invalidLic = inValidLic;
        this.showInValidLic = isShowInValidLic;

        this.invalidPackage = invalidPackage;
        this.showInvalidPackage = isShowInvalidPackage;

        this.invalidAppName = invalidAppName;
        this.showInvalidAppName = isShowInvalidAppName;

        this.invalidType = invalidType;
        this.showInvalidType = isShowInvalidType;

        this.invalidModel = invalidModel;
        this.showInvalidModel = isShowInvalidModel;

        this.inactiveLic = inactiveLic;
        this.showInactiveLic = isShowInactiveLic;

        this.overdueLic = overdueLic;
        this.showOverdueLic = isShowOverdueLic;

        this.lowVersion = lowVersion;
        this.showLowVersion = isShowLowVersion;
    }

    public String getInactiveLic() {
        return inactiveLic;
    }

    public String getInvalidAppName() {
        return invalidAppName;
    }

    public String getInvalidLic() {
        return invalidLic;
    }

    public String getInvalidModel() {
        return invalidModel;
    }

    public String getInvalidPackage() {
        return invalidPackage;
    }

    public String getInvalidType() {
        return invalidType;
    }

    public String getLowVersion() {
        return lowVersion;
    }

    public String getOverdueLic() {
        return overdueLic;
    }

    public String getSuccess() {
        return success;
    }

    public String getTest() {
        return test;
    }

    /**
     * Only strictly positive flags count as shown: 1 gives true, while 0 or -1 gives false.
     */
    public boolean isShowInValidLic() {
        return showInValidLic.intValue() > 0;
    }

    public boolean isShowInactiveLic() {
        return showInactiveLic.intValue() > 0;
    }

    public boolean isShowInvalidAppName() {
        return showInvalidAppName.intValue() > 0;
    }

    public boolean isShowInvalidModel() {
        return showInvalidModel.intValue() > 0;
    }

    public boolean isShowInvalidPackage() {
        return showInvalidPackage.intValue() > 0;
    }

    public boolean isShowInvalidType() {
        return showInvalidType.intValue() > 0;
    }

    public boolean isShowLowVersion() {
        return showLowVersion.intValue() > 0;
    }

    public boolean isShowOverdueLic() {
        return showOverdueLic.intValue() > 0;
    }

    public boolean isShowSuccess() {
        return showSuccess.intValue() > 0;
    }

    public boolean isShowTest() {
        return showTest.intValue() > 0;
    }

    public void setInactiveLic(String inactiveLic) {
        this.inactiveLic = inactiveLic;
    }

    public void setInvalidAppName(String invalidAppName) {
        this.invalidAppName = invalidAppName;
    }

    public void setInvalidLic(String inValidLic) {
        this.invalidLic = inValidLic;
    }

    public void setInvalidModel(String invalidModel) {
        this.invalidModel = invalidModel;
    }

    public void setInvalidPackage(String invalidPackage) {
        this.invalidPackage = invalidPackage;
    }

    public void setInvalidType(String invalidType) {
        this.invalidType = invalidType;
    }

    public void setLowVersion(String lowVersion) {
        this.lowVersion = lowVersion;
    }

    public void setOverdueLic(String overdueLic) {
        this.overdueLic = overdueLic;
    }

    /**
     * Passing null here makes the next isShowInValidLic call throw NullPointerException; the same
     * holds for every other flag setter.
     */
    public void setShowInValidLic(Number showInValidLic) {
        this.showInValidLic = showInValidLic;
    }

    public void setShowInactiveLic(Number showInactiveLic) {
        this.showInactiveLic = showInactiveLic;
    }

    public void setShowInvalidAppName(Number showInvalidAppName) {
        this.showInvalidAppName = showInvalidAppName;
    }

    public void setShowInvalidModel(Number showInvalidModel) {
        this.showInvalidModel = showInvalidModel;
    }

    public void setShowInvalidPackage(Number showInvalidPackage) {
        this.showInvalidPackage = showInvalidPackage;
    }

    public void setShowInvalidType(Number showInvalidType) {
        this.showInvalidType = showInvalidType;
    }

    public void setShowLowVersion(Number showLowVersion) {
        this.showLowVersion = showLowVersion;
    }

    public void setShowOverdueLic(Number showOverdueLic) {
        this.showOverdueLic = showOverdueLic;
    }

    public void setShowSuccess(Number showSuccess) {
        this.showSuccess = showSuccess;
    }

    public void setShowTest(Number showTest) {
        this.showTest = showTest;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
