/*
 * Checks the shared HTTP setup from end to end: a string body is posted through ApiService and the
 * result goes to a LoadingView indicator, for a 200, a 500 and a refused connection.
 */
package app.net

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

class HttpConfigTest {
    /** Posts the body to the base URL and answers what the indicator was told. */
    private fun post(baseUrl: String, body: String): String {
        // The indicator may be called off the test thread, so the future carries its report back;
        // get throws TimeoutException if nothing arrives within 15 s.
        val report = CompletableFuture<String>()
        val indicator = object : LoadingView.Indicator {
            override fun onSuccess() {
                report.complete("success")
            }

            override fun onFailure(code: Int) {
                report.complete("failure $code")
            }
        }
        HttpConfig.instance.create(baseUrl, ApiService::class.java).post(body).enqueue(StringCallback(LoadingView(indicator)))
        return report.get(15, TimeUnit.SECONDS)
    }

    @Test
    fun postsRawStringAndReportsSuccessOrErrorStatus() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(200))
            // Answers are served in queue order, so the first post gets 200 and the second gets
            // 500.
            server.enqueue(MockResponse().setResponseCode(500))
            assertEquals("success", post(server.url("/").toString(), "steps=1000"))
            val request = server.takeRequest()
            assertEquals("POST / HTTP/1.1", request.requestLine)
            // The body arrives as the raw string, with no quoting and no encoding.
            assertEquals("steps=1000", request.body.readUtf8())
            assertEquals("failure 500", post(server.url("/").toString(), "steps=1000"))
        }
    }

    @Test
    fun reportsFailureWhenNothingListens() {
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        val logged = mutableListOf<LogRecord>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                logged.add(record)
            }

            override fun flush() {}

            override fun close() {}
        }
        // This has the same name as ErrorLogger's logger, so its records reach this handler;
        // removing the handler in finally keeps it out of later tests.
        val logger = Logger.getLogger("app")
        logger.addHandler(handler)
        try {
            // A refused connection is reported as code 1.
            assertEquals("failure 1", post("http://127.0.0.1:$port/", "x"))
        } finally {
            logger.removeHandler(handler)
        }
        assertTrue(logged.any { it.level == Level.SEVERE && it.thrown != null })
    }
}
