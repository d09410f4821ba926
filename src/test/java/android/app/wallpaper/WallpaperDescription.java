package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in method signatures,
 * which the sdk 35 jar lacks, so WallpaperManager could not load. Only its name is needed; nothing calls it.
 */
public final class WallpaperDescription {
}
