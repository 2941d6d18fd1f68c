/*
 * Turns an SDK init status code into a prompt message, records both, and can show that message as
 * a toast. The HTPrompt given to setPrompt (NativeToast until then) supplies the text and the
 * toast flag for each code, so setPrompt must run before applyStatus for its texts to be used.
 * applyStatus writes status, message and showToast, logs the result together with the native
 * version, and posts any toast to the main thread.
 */
package com.solsarel.hteffect.model;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.solsarel.hteffect.HTEffect;
import app.log.Logger;
import com.solsarel.hteffect.library.HTNative;

public class InitState {
    /**
     * Last code given to applyStatus; 0 until the first call.
     */
    private int status;
    private String message;
    private boolean showToast = false;
    /**
     * Source of the per-code texts and toast flags; setPrompt replaces it for later applyStatus
     * calls only.
     */
    private HTPrompt prompt = HTPrompt.NativeToast;

    public InitState() {
        status = 0;
        message = "\u672a\u521d\u59cb\u5316";
    }
    /**
     * Static accessor used by the toast runnable; it reads message when the runnable runs, not
     * when it is posted.
     */
    public static String getMessage(InitState state) {
        return state.message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Applies the init status: picks the prompt text, logs it and shows a toast if the prompt asks for one.
     * @param status init status code
     */
    public void applyStatus(int status)
    {
        this.status = status;
        // Log prefix; HTNative.getVersion() is queried again on every call.
        String msg = "version:" + HTNative.getVersion() + "  init-status:";
        // 1 logs as info, 2 as a warning, 0 and 3 use fixed texts that never toast, and -1 to -8
        // take error texts and flags from the prompt.
        switch (status) {
            case  1:
                message = prompt.getSuccess();
                showToast = prompt.isShowSuccess();
                Logger.info("HTEffect ", msg + message);
                break;
            case  0:
                message = "\u672a\u521d\u59cb\u5316";
                showToast = false;
                Logger.info("HTEffect ", msg + message);
                break;
            case -1:
                message = prompt.getInvalidLic();
                showToast = prompt.isShowInValidLic();
                Logger.error("HTEffect ", msg + message);
                break;
            case -2:
                message = prompt.getInvalidPackage();
                showToast = prompt.isShowInvalidPackage();
                Logger.error("HTEffect ", msg + message);
                break;
            case -3:
                message = prompt.getInvalidAppName();
                showToast = prompt.isShowInvalidAppName();
                Logger.error("HTEffect ", msg + message);
                break;
            case -4:
                message = prompt.getOverdueLic();
                showToast = prompt.isShowOverdueLic();
                Logger.error("HTEffect ", msg + message);
                break;
            case -5:
                message = prompt.getInvalidType();
                showToast = prompt.isShowInvalidType();
                Logger.error("HTEffect ", msg + message);
                break;
            case -6:
                message = prompt.getInvalidModel();
                showToast = prompt.isShowInvalidModel();
                Logger.error("HTEffect ", msg + message);
                break;
            case -7:
                message = prompt.getInactiveLic();
                showToast = prompt.isShowInactiveLic();
                Logger.error("HTEffect ", msg + message);
                break;
            case -8:
                message = prompt.getLowVersion();
                showToast = prompt.isShowLowVersion();
                Logger.error("HTEffect ", msg + message);
                break;
            case 2:
                message = prompt.getTest();
                showToast = prompt.isShowTest();
                Logger.warn("HTEffect ", msg + message);
                break;
            case 3:
                message = "\u514d\u8d39\u7248\u5bc6\u94a5\uff0c\u5982\u9700\u8d2d\u4e70\uff0c\u8bf7\u8054\u7cfb\u5546\u52a1";
                showToast = false;
                Logger.info("HTEffect ", msg + message);
                break;
            // An unknown code changes only status; message and showToast keep their values from
            // before, and the old message is logged as an error.
            default:
                Logger.error("HTEffect ", msg + message);
        }
        if (showToast) {
            // A Toast must be created on the main thread, so it is posted to the main looper and
            // applyStatus can be called from any thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The context comes from the HTEffect singleton at run time, so HTEffect must
                    // hold a context by the time this runs.
                    Toast toast = Toast.makeText(HTEffect.shareInstance().getContext(), getMessage(InitState.this), Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    public void setPrompt(HTPrompt prompt) {
        this.prompt = prompt;
    }
}
