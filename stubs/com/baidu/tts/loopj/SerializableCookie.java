// Stand-in for Baidu TTS's copy of loopj's SerializableCookie (Baidu TTS SDK, not served): an Apache HttpClient
// cookie that can be written with Java serialization and read back.
package com.baidu.tts.loopj;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

/**
 * Writes a cookie's name, value, comment, domain, expiry, path, version and secure flag in that
 * order, and reads them back in the same order into a basic client cookie.
 */
public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 1L;

    private transient Cookie cookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        return cookie;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getExpiryDate());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.isSecure());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        BasicClientCookie read = new BasicClientCookie((String) in.readObject(), (String) in.readObject());
        read.setComment((String) in.readObject());
        read.setDomain((String) in.readObject());
        read.setExpiryDate((Date) in.readObject());
        read.setPath((String) in.readObject());
        read.setVersion(in.readInt());
        read.setSecure(in.readBoolean());
        cookie = read;
    }
}
