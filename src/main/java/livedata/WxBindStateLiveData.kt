/*
 * A process-wide LiveData of bind results, each holding an optional error code and an optional
 * message.
 */
package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The WeChat-bind state; the WeChat sign-in posts it (that service is not part of this app).
 */
object WxBindStateLiveData : MutableLiveData<WxBindStateLiveData.State>() {
    data class State(val errorCode: Int?, val errorMessage: String?)
}
