/*
 * Loads a page of mod entries through the injected service and sends post reports. Every outcome
 * of getPage goes through one LiveData, including failures turned into error responses, so
 * observers handle both cases in one place. The request is enqueued asynchronously, so the result
 * arrives later through the callback rather than as a return value. reportPost does not use the
 * injected service: it builds its own Retrofit client on each call and runs the request on a
 * background coroutine.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.PageCountSource
import api.PageService
import g7.k
import g7.t
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.valronor.jsonData.ModParamsList

class ModPageViewModel(
    private val mService: PageService,
    private val pageURL: String,
    private val url:String
) : ViewModel() {

    /**
     * Only this class writes the backing holder, and response exposes it read-only.
     */
    private val responseMutable = MutableLiveData<Response<List<ModParamsList>>>()
    val response: LiveData<Response<List<ModParamsList>>> get() = responseMutable

    fun getPage() {

        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why value
        // is set directly rather than through postValue.
        mService.getPage(pageURL,url).enqueue(
            object : Callback<List<ModParamsList>> {

                override fun onResponse(
                    call: Call<List<ModParamsList>>,
                    response: Response<List<ModParamsList>>
                ) {
                    // Non-2xx responses are passed through unchanged as well, so observers must
                    // check isSuccessful themselves.
                    responseMutable.value = response
                }

                override fun onFailure(call: Call<List<ModParamsList>>, t: Throwable) {
                    // Observers already check isSuccessful, so a failed request is passed on as an
                    // unsuccessful response.
                    responseMutable.value = Response.error(503, ResponseBody.create(null, t.message ?: ""))
                }

            }
        )

    }

    fun reportPost(type: String, id: String, reason:String, name: String) {

        val retrofit = Retrofit.Builder()
            .baseUrl("https://mods.example")
            .build()

        val client = retrofit.create(PageCountSource::class.java)

        // The blocking network call runs on the IO dispatcher, and handling of its result is
        // switched back to Main below.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result: Response<ResponseBody> = client.sendReport(type, id, reason, name)
                withContext(Dispatchers.Main) {
                    if (result.isSuccessful) {
                        // Re-serializes the JSON body of a successful report; the result is not used
                        val builder = k()
                        builder.j = true
                        val gson = builder.a()
                        gson.i(t.b(result.body()?.string()))
                    }
                }

            } catch (e: IOException) {

            }
        }

    }

}
