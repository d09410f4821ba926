package com.obraren.content.info;

/**
 * 信息流内容的一条数据（新闻、视频、应用推广）。
 * Only the type is used by the code in the build (BaiduNewsListFragment's list); InfoDataWrapper, which reads its fields, stays outside.
 */
public interface InfoData {
}
