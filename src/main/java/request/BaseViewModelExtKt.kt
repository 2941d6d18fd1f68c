/*
 * Adds a request helper to BaseViewModel that runs a suspend call in viewModelScope and sends the
 * outcome to exactly one callback. Success gets the result. A thrown exception or a server failure
 * goes to error with a code and a looked-up message. launchRequest only forwards to it.
 */
package request

import androidx.lifecycle.viewModelScope
import app.response.ErrorMessages
import com.zebra.biz_common.response.DataResponse
import com.zebra.common.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <T> BaseViewModel.request(block: suspend () -> DataResponse<T>,
                              success: (T) -> Unit,
                              error: (Int, String) -> Unit = { _, _ -> }): Job {
    return viewModelScope.launch {
        var response: DataResponse<T>? = null
        kotlin.runCatching {
            //请求体
            block()
        }.onSuccess {
            response = it
        }.onFailure {
            it.printStackTrace()
            // A thrown request reports code -1, and the exception text is passed for message
            // lookup. A null lookup becomes an empty string.
            val code = -1
            val message = ErrorMessages.ErrorCodes.getErrorMessage(code, it.message)
            error(code, message ?: "")
            return@launch
        }
        // This is reached only when block returned normally, so response is set here.
        if (response!!.isSuccess()) {
            success(response!!.result)
        } else {
            val code = response!!.code
            val message = ErrorMessages.ErrorCodes.getErrorMessage(code, response!!.msg)
            error(code, message ?: "")
        }
    }
}

/**
 * The same as [request], with the view model passed in: onSuccess gets the result, onFailed the code
 * and message of a failed or thrown request.
 */
fun <T> launchRequest(source: BaseViewModel,
                      request: suspend () -> DataResponse<T>,
                      onSuccess: (T) -> Unit,
                      onFailed: (Int, String) -> Unit = { _, _ -> }): Job =
    source.request(request, onSuccess, onFailed)
