/*
 * Singleton that turns analytics records into framed byte packets. buildPacket looks up a schema
 * by title and serializes the caller's values; buildEventPacket writes a fixed layout for a few
 * numeric event types. Both pass their body to wrapPacket, which prefixes the serialized common
 * fields and adds a header with length, version, versionCode, a cid and a CRC32. loadSchema must
 * run before wrapping to set the common schema, and initialized must be true or every public
 * method refuses to work.
 */
package unnamed;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * 创建数据包的工具类
 */
public class PacketBuilder {

    /**
     * Created lazily by getInstance.
     */
    private static PacketBuilder instance;

    /**
     * 版本号
     */
    public int versionCode;
    /**
     * kfmt.dat 数据
     */
    public SchemaRegistry<String, ListItemData> schemas;
    /**
     * 公共字段的名称
     */
    public String schemaName;
    /**
     * 公共字段数据
     */
    public ContentValues commonValues;
    /**
     * Checked first by every public method; nothing in this class sets it, so it must be set from
     * outside before use.
     */
    public boolean initialized;

    /**
     * Schema for the common fields, looked up by schemaName in loadSchema; while null, wrapPacket
     * uses the empty serialization instead.
     */
    private ListItemData commonSchema;

    private PacketBuilder() {

    }

    /**
     * The lock is taken only while the instance is still null, so later calls return without
     * synchronizing.
     */
    public static PacketBuilder getInstance() {
        if (instance == null) {
            synchronized (PacketBuilder.class) {
                if (instance == null) {
                    instance = new PacketBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * 事件打点日志
     */
    public final byte[] buildEventPacket(int type, ContentValues values) {

        // With debugging on, calling before initialization throws; otherwise it reports the error
        // and returns null.
        if (!initialized) {
            if (InfocLog.debugEnabled) {
                throw new RuntimeException("init fail ," + "请确保初始化后调用上报接口 !");
            } else {
                InfocLog.reportError("DataParseHandler ," + "initJsonData fail");
            }
            return null;
        }
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Every event body starts with the type as a short, followed by type-specific fields.
            outputStream.write(ByteEncoder.encodeShort((short) type));
            byte[] bytes;
            switch (type) {
                case 0x53:
                    PacketSerializer.writeString(outputStream, values.getAsString("extra"));
                    break;
                case 0x54:
                    PacketSerializer.writeString(outputStream, values.getAsString("extra"));
                    break;
                case 0x55:
                    outputStream.write(ByteEncoder.encodeInt(values.getAsInteger("err_code").intValue()));
                    PacketSerializer.writeString(outputStream, values.getAsString("msg"));
                    break;
                case 0x56:
                    PacketSerializer.writeString(outputStream, values.getAsString("activity_name"));
                    outputStream.write(ByteEncoder.encodeLong(values.getAsLong("resume_time").longValue()));
                    outputStream.write(ByteEncoder.encodeLong(values.getAsLong("pause_time").longValue()));
                    break;
                case 0x57:
                    outputStream.write(ByteEncoder.encodeInt(values.getAsInteger("dataid").intValue()));
                    PacketSerializer.writeString(outputStream, values.getAsString("expid"));
                    PacketSerializer.writeString(outputStream, values.getAsString("event"));
                    PacketSerializer.writeString(outputStream, values.getAsString("msg"));
                    break;
                // Any other type produces a body holding only the type.
                default: break;
            }
            outputStream.flush();
            outputStream.close();
            bytes = outputStream.toByteArray();

            if (bytes == null) {
                InfocLog.logErrorAssert(type + "序列化失败");
                return null;
            }

            return wrapPacket(bytes);
        } catch (Exception e) {
            InfocLog.reportException(e);
        }
        return null;
    }

    /**
     * 加载公共字段对应的ListItemData 和公共字段对应的 contentValues
     */
    public final void loadSchema() {
        if (!initialized) {
            if (InfocLog.debugEnabled) {
                throw new RuntimeException("init fail ," + "please check !");
            } else {
                InfocLog.reportError("DataParseHandler ," + "initJsonData fail");
            }
            return;
        }
        if (schemas != null) {
            // 公共字段和公共字段对应的 ListItemData
            commonSchema = schemas.get(schemaName);
            if (commonSchema == null) {
                InfocLog.logErrorAssert("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
            }
            // 公共字段对应的contentValues
            InfocSdk.getListener().refresh();
        }
        // commonValues must already exist here, since the listener's values are merged into it.
        if (InfocSdk.isEnabled()) {
            commonValues.putAll(InfocSdk.getListener().getValues());
        }
    }

    /**
     * 创建数据包
     */
    public final byte[] buildPacket(String title, ContentValues contentValues) {
        if (!initialized) {
            if (InfocLog.debugEnabled) {
                throw new RuntimeException("init fail ," + "请确保初始化后调用上报接口 !");
            } else {
                InfocLog.reportError("DataParseHandler ," + "initJsonData fail");
            }
            return null;
        }
        try {
            // 最终需要上传的欸字段
            ListItemData jsonData;
            // 如果schema为空，说明kfmt.dat文件为空，直接return
            if (schemas == null) {
                InfocLog.logErrorAssert("未检查到kfmt.dat文件，不可上报数据，" + title);
                return null;
            }
            // The title selects the schema; a title not in the table yields null, not an
            // exception.
            jsonData = schemas.get(title);
            if (jsonData == null) {
                InfocLog.logErrorAssert("埋点表中未找到" + title);
                return null;
            }
            byte[] bytes = PacketSerializer.serialize(jsonData, contentValues);
            if (bytes == null) {
                InfocLog.logErrorAssert(jsonData.title + "序列化失败");
                return null;
            }
            return wrapPacket(bytes);
        } catch (IOException e) {
            InfocLog.reportException(e);
        }

        return null;
    }

    /**
     * 生成一个packet，即用户在此次交互中上传的埋点数据
     */
    private byte[] wrapPacket(byte[] data) throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 在公共字段解析成功的情况下才能上传业务字段数据
        byte[] publicBytes;
        if (commonSchema == null) {
            InfocLog.logDebug("未解析成功.dat文件公共字段，将加载预置字段");
            publicBytes = PacketSerializer.serializeEmpty();
        } else {
            if (InfocSdk.isEnabled()) {
                // -公共字段处理
                commonValues.put("_uptime",
                        (int) (System.currentTimeMillis() / 1000L));
                commonValues.put("_sessionid",
                        InfocRuntime.getInstance().sessionId);
            }
            // 将公共字段进行序列化
            publicBytes = PacketSerializer.serialize(commonSchema, commonValues);
        }
        if (publicBytes == null) {
            InfocLog.logErrorAssert("公共字段为空，不能上报");
            return null;
        }
        // -按照顺序将publicBytes和业务数据写入输出流
        outputStream.write(publicBytes);
        outputStream.write(data);
        outputStream.flush();
        // 计算该packet的大小
        final int count = outputStream.size();
        final byte[] dataBufferBytes = outputStream.toByteArray();
        outputStream.close();

        // crc
        CRC32 crc32 = null;
        CRC32 checksum = new CRC32();
        try {
            checksum.update(dataBufferBytes);
            // crc32 stays null only if update threw, and then the header carries 0 instead of a
            // checksum.
            crc32 = checksum;
        } catch (Exception e) {
            InfocLog.reportException(e);
        }

        final ByteArrayOutputStream outputStream1 = new ByteArrayOutputStream();
        // head
        int length = 13;
        length += count;
        outputStream1.write(ByteEncoder.encodeShort((short) length));
        // version
        outputStream1.write(ByteEncoder.encodeByte((byte) 1));
        // ver
        outputStream1.write(ByteEncoder.encodeInt(versionCode));
        // cid
        outputStream1.write(ByteEncoder.encodeShort((short) (byte) 2));
        // crc
        if (crc32 != null) {
            // The unsigned 32-bit CRC value is narrowed to an int, keeping its bit pattern.
            outputStream1.write(ByteEncoder.encodeInt((int) crc32.getValue()));
        } else {
            outputStream1.write(ByteEncoder.encodeInt(0));
        }
        // data
        outputStream1.write(dataBufferBytes);

        outputStream1.flush();
        final byte[] dataBytes = outputStream1.toByteArray();
        outputStream1.close();

        return dataBytes;
    }
}
