// Stand-in for the app's server (not to be had here): answers the weather, agreement-list and
// update-config calls of PAApiService, and the agreement pages, from stubs/server/data.json, on
// 127.0.0.1 at the port of the app's base_url.
package appserver

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object AppServer {
    const val PORT = 8765

    fun start(): HttpServer {
        val data = JsonParser().parse(File("stubs/server/data.json").readText()).asJsonObject
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0)
        server.createContext("/weather") {
            val form = it.requestBody.reader().readText().split("&").associate { field ->
                field.substringBefore("=") to URLDecoder.decode(field.substringAfter("="), "UTF-8")
            }
            val weather = data.getAsJsonObject("weather")
            val city = form["city"]
            reply(it, if (weather.has(city)) answer(200, weather.get(city)) else answer(404, JsonNull.INSTANCE))
        }
        server.createContext("/agreement") { reply(it, answer(200, data.get("agreement"))) }
        server.createContext("/config") {
            val key = JsonParser().parse(it.requestBody.reader().readText()).asJsonObject.get("configKey")?.asString
            val config = data.getAsJsonObject("config").get(key)
            reply(it, if (config != null) answer(200, config) else answer(404, JsonNull.INSTANCE))
        }
        server.createContext("/page/") {
            val page = data.getAsJsonObject("pages").get(it.requestURI.path.removePrefix("/page/"))
            reply(it, "<html><body><h1>${page?.asString ?: "404"}</h1></body></html>", "text/html")
        }
        server.start()
        return server
    }

    private fun answer(code: Int, data: JsonElement) =
        JsonObject().apply { addProperty("code", code); add("data", data) }.toString()

    private fun reply(exchange: HttpExchange, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
