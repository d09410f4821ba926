// Stand-in for the app's weather server (not reachable; its paths and parameter names are hidden in the app).
// Answers every request on any path with weather computed from cities.csv and today's date, in the envelope the app
// reads: {"": true, "data": ...} (RetryJsonRequest reads its success flag under the blank key the app carries).
// Start: java stubs/weatherserver/WeatherServer.java [port] [cities.csv]   (binds 127.0.0.1 only)
package weatherserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

    static final String[][] SKYCONS = {
            {"CLEAR_DAY", "晴"}, {"PARTLY_CLOUDY_DAY", "多云"}, {"CLOUDY", "阴"},
            {"LIGHT_RAIN", "小雨"}, {"MODERATE_RAIN", "中雨"}, {"LIGHT_SNOW", "小雪"}};
    static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    static class City {
        String code, name, province;
        int winterTemp, summerTemp, aqiBase;
        double lat, lng;
    }

    final List<City> cities = new ArrayList<>();
    private ServerSocket socket;

    public WeatherServer(Path citiesFile) throws IOException {
        for (String line : Files.readAllLines(citiesFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",");
            City c = new City();
            c.code = f[0]; c.name = f[1]; c.province = f[2];
            c.winterTemp = Integer.parseInt(f[3]); c.summerTemp = Integer.parseInt(f[4]); c.aqiBase = Integer.parseInt(f[5]);
            c.lat = Double.parseDouble(f[6]); c.lng = Double.parseDouble(f[7]);
            cities.add(c);
        }
    }

    // A plain socket server: the app sends its one header under a blank name, which HTTP servers such as
    // com.sun.net.httpserver refuse (400); this one reads the body by Content-Length and ignores the headers.
    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    serve(s);
                } catch (IOException | RuntimeException e) {
                    // closed, the client went away, or a body that is not JSON: that request gets no answer
                }
            }
        }, "weather-server");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }

    void serve(Socket s) throws IOException {
        InputStream in = new BufferedInputStream(s.getInputStream());
        readLine(in);
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] out = respond(new String(in.readNBytes(length), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        OutputStream os = s.getOutputStream();
        os.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + out.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        os.write(out);
        os.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    // the answer to one request body
    protected String respond(String body) {
        return Json.write(envelope(answer(body.isBlank() ? null : new Json(body).value(), LocalDateTime.now())));
    }

    static Map<String, Object> envelope(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("", true);
        m.put("data", data);
        return m;
    }

    // What a request carries decides the answer (see the README):
    // a list of city codes -> their temperatures; no parameter -> the AQI ranking; anything else -> the city's weather.
    @SuppressWarnings("unchecked")
    Object answer(Object request, LocalDateTime now) {
        Object carried = request instanceof Map && ((Map<String, Object>) request).containsKey("")
                ? ((Map<String, Object>) request).get("") : request;
        if (carried instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object code : (List<Object>) carried) list.add(cityTemperatures(find(String.valueOf(code)), now.toLocalDate()));
            return list;
        }
        Object value = carried instanceof Map ? lastValue((Map<String, Object>) carried) : carried;
        if (value == null) return aqiRanking(now.toLocalDate());
        return cityWeather(find(String.valueOf(value)), now);
    }

    static Object lastValue(Map<String, Object> params) {
        Object v = null;
        for (Object o : params.values()) v = o;
        return v;
    }

    City find(String key) {
        for (City c : cities) if (c.code.equals(key) || c.name.equals(key)) return c;
        for (City c : cities) if (key.startsWith(c.code.substring(0, 4))) return c;
        return cities.get(0);
    }

    // deterministic per city and day
    static int noise(City c, LocalDate day, int salt, int range) {
        long h = (c.code.hashCode() * 31L + day.toEpochDay()) * 1_000_003L + salt;
        h ^= (h >>> 17);
        return (int) Math.floorMod(h * 0x9E3779B97F4A7C15L >>> 20, (long) range);
    }

    static int dayTemp(City c, LocalDate day) {
        double season = (1 - Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0)) / 2;
        return (int) Math.round(c.winterTemp + (c.summerTemp - c.winterTemp) * season) + noise(c, day, 1, 5) - 2;
    }

    static String[] skycon(City c, LocalDate day, int hour) {
        int i = noise(c, day, 2 + hour / 6, 5);
        if (i >= 3 && dayTemp(c, day) <= 0) i = 5;
        return SKYCONS[i];
    }

    static int aqi(City c, LocalDate day) {
        return Math.max(10, c.aqiBase + noise(c, day, 3, 60) - 30);
    }

    static String aqiDesc(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : "重度污染";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Map<String, Object> cityTemperatures(City c, LocalDate day) {
        int t = dayTemp(c, day);
        return obj("cityCode", c.code, "maxTemperature", String.valueOf(t + 4), "mixTemperature", String.valueOf(t - 4),
                "weather", skycon(c, day, 12)[1]);
    }

    Map<String, Object> realtime(City c, LocalDateTime now) {
        LocalDate day = now.toLocalDate();
        int t = dayTemp(c, day) + (int) Math.round(4 * Math.sin(Math.PI * (now.getHour() - 8) / 12.0));
        String[] sky = skycon(c, day, now.getHour());
        int aqi = aqi(c, day);
        return obj("temperature", t, "apparentTemperature", t - 1, "skycon", sky[1], "skyconType", sky[0],
                "aqi", aqi, "pm25", aqi * 7 / 10, "pm10", aqi, "so2", 6, "no2", 20, "co", 1, "o3", 40,
                "humidity", (40 + noise(c, day, 4, 50)) + "%", "windDirection", WINDS[noise(c, day, 5, 8)],
                "windSpeed", (1 + noise(c, day, 6, 5)) + "级", "pressure", String.valueOf(1000 + noise(c, day, 7, 30)),
                "visibility", 5 + noise(c, day, 8, 25), "sunriseTime", "06:30", "sunsetTime", "18:10",
                "forecastKeypoint", sky[1] + "，" + (t - 4) + "~" + (t + 4) + "°",
                "aqiList", List.of(obj("avg", aqi, "avgDesc", aqiDesc(aqi), "max", aqi + 10, "min", aqi - 10)),
                "ultravioletDesc", "中等", "ultravioletIndex", 3, "lifeIndices", lifeIndices(c, day));
    }

    // 16 days: index 0 yesterday, 1 today
    List<Object> forecast15(City c, LocalDate today) {
        List<Object> days = new ArrayList<>();
        for (int i = -1; i < 15; i++) {
            LocalDate d = today.plusDays(i);
            int t = dayTemp(c, d), a = aqi(c, d);
            String[] sky = skycon(c, d, 12);
            days.add(obj("date", d.toString(), "temperature", obj("max", t + 4, "min", t - 4, "avg", t, "value", t),
                    "aqi", obj("avg", a, "avgDesc", aqiDesc(a), "max", a + 10, "value", a),
                    "skyconValue", sky[0], "skyconDesc", sky[1],
                    "windSpeed", obj("avgSpeed", (1 + noise(c, d, 6, 5)) + "级"),
                    "windDirection", obj("avgDirection", WINDS[noise(c, d, 5, 8)]),
                    "ultraviolet", obj("desc", "中等"), "humidity", obj("avg", (40 + noise(c, d, 4, 50)) + "%"),
                    "visibility", obj("avg", 5 + noise(c, d, 8, 25)), "pressure", obj("avg", String.valueOf(1000 + noise(c, d, 7, 30))),
                    "daytimeWeather", sky[1], "nightWeather", skycon(c, d, 23)[1],
                    "sunriseTime", "06:30", "sunsetTime", "18:10"));
        }
        return days;
    }

    // 24 hourly values from this hour
    Map<String, Object> forecast24(City c, LocalDateTime now) {
        List<Object> hours = new ArrayList<>();
        LocalDateTime h0 = now.withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++) {
            LocalDateTime h = h0.plusHours(i);
            int t = dayTemp(c, h.toLocalDate()) + (int) Math.round(4 * Math.sin(Math.PI * (h.getHour() - 8) / 12.0));
            String[] sky = skycon(c, h.toLocalDate(), h.getHour());
            int a = aqi(c, h.toLocalDate());
            hours.add(obj("date", h.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "temperature", obj("value", t),
                    "aqi", obj("value", a, "avgDesc", aqiDesc(a)), "skyconValue", obj("skyconValue", sky[0], "skyconDesc", sky[1]),
                    "windSpeed", obj("avgSpeed", (1 + noise(c, h.toLocalDate(), 6, 5)) + "级"),
                    "windDirection", obj("avgDirection", WINDS[noise(c, h.toLocalDate(), 5, 8)])));
        }
        return obj("forecastKeypoint", skycon(c, now.toLocalDate(), now.getHour())[1], "forecast24HourWeathers", hours);
    }

    List<Object> warnings(City c, LocalDate day) {
        List<Object> list = new ArrayList<>();
        if (skycon(c, day, 12)[0].contains("RAIN")) {
            list.add(obj("code", "0902", "description", c.name + "气象台发布暴雨蓝色预警",
                    "pubtimestamp", day.atStartOfDay().toEpochSecond(java.time.ZoneOffset.ofHours(8))));
        }
        return list;
    }

    static List<Object> lifeIndices(City c, LocalDate day) {
        String[][] idx = {{"1", "穿衣", "舒适"}, {"2", "紫外线", "中等"}, {"3", "洗车", "适宜"}, {"4", "感冒", "少发"}};
        List<Object> list = new ArrayList<>();
        for (String[] i : idx) list.add(obj("lifeType", Integer.parseInt(i[0]), "index", i[1], "value", i[2], "level", i[2], "copywriting", i[1] + i[2]));
        return list;
    }

    // one object that answers every object-typed request about a city: realtime fields at the top,
    // the page data (realTimeWeather, forecasts, warnings, indices), the page config, the rain reminder
    Map<String, Object> cityWeather(City c, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        Map<String, Object> m = realtime(c, now);
        boolean rain = skycon(c, today, now.getHour())[0].contains("RAIN") || skycon(c, today, now.getHour() + 2)[0].contains("RAIN");
        Map<String, Object> page = obj("realTimeWeather", realtime(c, now), "forecast15DayWeathers", forecast15(c, today),
                "forecast24HourWeather", forecast24(c, now), "earlyWarningWeathers", warnings(c, today), "lifeIndices", lifeIndices(c, today));
        m.putAll(page);
        m.put("weatherRainReminderBean", obj("status", rain ? 1 : 0, "weatherText", rain ? "未来两小时有雨" : "未来两小时无雨"));
        m.put("status", rain ? 1 : 0);
        m.put("weatherText", rain ? "未来两小时有雨" : "未来两小时无雨");
        m.put("forecast15Page", List.of(page));
        // the weather push (WeatherPushApi): today's values as a notification
        int t = (Integer) m.get("temperature"), day = dayTemp(c, today);
        m.put("pushMsg", obj("temperatureRealTime", t, "temperatureMax", day + 4, "temperatureMin", day - 4,
                "aqiDesc", aqiDesc((Integer) m.get("aqi")), "skyconValue", m.get("skyconType"), "skyconDesc", m.get("skycon"),
                "code", c.code, "level", 1, "title", c.name + " " + m.get("skycon"), "content", m.get("forecastKeypoint")));
        return m;
    }

    List<Object> aqiRanking(LocalDate day) {
        List<City> sorted = new ArrayList<>(cities);
        sorted.sort((a, b) -> Integer.compare(aqi(a, day), aqi(b, day)));
        List<Object> list = new ArrayList<>();
        for (City c : sorted) list.add(obj("city", c.name, "prov", c.province, "cityCode", c.code, "aqi", aqi(c, day)));
        return list;
    }

    // minimal JSON reader/writer
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char ch = s.charAt(i);
            if (ch == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws(); String k = (String) value(); ws(); i++; // ':'
                    m.put(k, value()); ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (ch == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value()); ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (ch == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char c = s.charAt(i++);
                    if (c == '\\') {
                        char e = s.charAt(i++);
                        if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                        else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                    } else b.append(c);
                }
                i++;
                return b.toString();
            }
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            return num.contains(".") || num.contains("e") || num.contains("E") ? (Object) Double.parseDouble(num) : (Object) Long.parseLong(num);
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        @SuppressWarnings("unchecked")
        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                return b.append('"').toString();
            }
            if (o instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(e.getKey())).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (o instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object e : (List<Object>) o) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(e));
                }
                return b.append(']').toString();
            }
            return String.valueOf(o);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/weatherserver/cities.csv");
        WeatherServer ws = new WeatherServer(file);
        System.out.println("weather server on http://127.0.0.1:" + ws.start(port) + "/");
        Thread.currentThread().join();
    }
}
