/*
 * Runs the app's Api helpers against a local MockWebServer, giving RxHttp a plain OkHttpClient
 * before each test. Replies use an envelope of code, msg and data. Code 0 with data yields data as
 * the requested type. A non-zero code, or missing data, raises ParseException with the code as a
 * string and msg as the message. An explicit null code instead fails in JSON parsing. Requests are
 * also checked for query parameters, form, multipart and JSON bodies, and a download that writes
 * the file while reporting non-decreasing progress that ends at 100.
 */
package com.alnovan.cn

import com.alnovan.cn.net.Api
import com.alnovan.cn.net.ParseException
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import rxhttp.RxHttpPlugins
import java.io.File
import java.util.Collections

class NetworkTest : AppTest() {
    private val server = MockWebServer()
    /**
     * The URL is built from the started server's port on each access, so it can only be read after
     * serve has run.
     */
    private val url get() = server.url("/api").toString()

    @Before
    fun serve() {
        server.start()
        // RxHttpPlugins holds one global client, so it is set again here and no interceptor from
        // another test class, such as the redirecting one in UpdateTest, carries over.
        RxHttpPlugins.init(OkHttpClient())
    }

    @After
    fun stop() = server.shutdown()

    private fun reply(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * A successful call becomes an AssertionError, and any exception other than ParseException
     * propagates and fails the test.
     */
    private fun parseError(body: String): ParseException {
        reply(body)
        try {
            runBlocking { Api.get<String>(url) }
        } catch (e: ParseException) {
            return e
        }
        throw AssertionError("no ParseException for $body")
    }

    @Test
    fun getReturnsTheEnvelopesDataAndSendsItsParams() {
        // The unknown field extra must be ignored when the envelope is parsed.
        reply("""{"code":0,"msg":"","data":["a","b"],"extra":1}""")
        // The integer 2 must be sent as "2". The space in "x y" is encoded in the URL and decoded
        // by queryParameter, so encoding is checked in both directions.
        assertEquals(listOf("a", "b"), runBlocking { Api.get<List<String>>(url, mapOf("page" to 2, "q" to "x y")) })
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("2", request.requestUrl!!.queryParameter("page"))
        assertEquals("x y", request.requestUrl!!.queryParameter("q"))
    }

    @Test
    fun postSendsFormFieldsAndFiles() {
        reply("""{"code":0,"data":"ok"}""")
        reply("""{"code":0,"data":"ok"}""")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg").apply { writeText("JPEGDATA") }
        assertEquals("ok", runBlocking { Api.post<String>(url, mapOf("name" to "n1")) })
        // Passing file paths switches the body from url-encoded to multipart, with each file sent
        // in a part named files under its own file name.
        assertEquals("ok", runBlocking { Api.post<String>(url, mapOf("name" to "n1"), listOf(file.path)) })

        // Requests are taken in the order they were sent, so the plain form post comes first.
        assertEquals("name=n1", server.takeRequest().body.readUtf8())
        val multipart = server.takeRequest().body.readUtf8()
        assertTrue(multipart.contains("name=\"name\"") && multipart.contains("n1"))
        assertTrue(multipart.contains("name=\"files\"; filename=\"photo.jpg\"") && multipart.contains("JPEGDATA"))
    }

    @Test
    fun postJsonSendsTheJsonFields() {
        reply("""{"code":0,"data":1}""")
        assertEquals(1, runBlocking { Api.postJson<Int>(url, """{"id":7,"tags":["a"]}""") })
        val request = server.takeRequest()
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals("""{"id":7,"tags":["a"]}""", request.body.readUtf8())
    }

    @Test
    fun errorCodeOrMissingDataThrowsParseExceptionWithTheCode() {
        parseError("""{"code":5,"msg":"bad","data":"x"}""").let {
            assertEquals("5", it.errorCode)
            assertEquals("bad", it.message)
        }
        // Code 0 without data still fails, and the code is reported as "0".
        parseError("""{"code":0,"msg":"none"}""").let { assertEquals("0", it.errorCode) }
        // A missing msg must give an empty message, not null.
        parseError("""{"code":3}""").let { assertEquals("", it.message) }
    }

    @Test
    fun explicitNullCodeFails() {
        // Moshi rejects the explicit null for a non-null code with a JsonDataException that names
        // the field, so no ParseException is raised.
        reply("""{"code":null,"msg":"","data":"x"}""")
        try {
            runBlocking { Api.get<String>(url) }
            fail()
        } catch (e: JsonDataException) {
            assertTrue(e.message!!.contains("code"))
        }
    }

    @Test
    fun downloadWritesTheFileAndReportsProgressTo100() {
        val bytes = ByteArray(100_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        // The dl folder does not exist beforehand, so the download must create the parent
        // directories itself.
        val target = File(RuntimeEnvironment.getApplication().cacheDir, "dl/file.bin")
        // The list is synchronized because progress callbacks may run on a different thread from
        // the one asserting.
        val progress = Collections.synchronizedList(mutableListOf<Int>())
        assertEquals(target.path, runBlocking { Api.download(server.url("/file").toString(), target.path) { progress += it } })
        assertArrayEquals(bytes, target.readBytes())
        assertEquals(100, progress.last())
        // Equality with the sorted copy means progress never goes down, although a value may
        // repeat.
        assertEquals(progress.sorted(), progress)
    }
}
