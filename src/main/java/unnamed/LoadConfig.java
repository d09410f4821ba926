/*
 * Holds one loading configuration that is assembled through the nested builder: callers get a
 * builder from create(), chain setters that each store one value and return the same builder, then
 * call build. build creates a bare instance and copies the builder's values into it through the
 * public static two-argument setters at the end of the class, each of which assigns one private
 * field and returns the value it assigned. Once built, values are read through the getters. Only
 * retry count, payload and listener have instance setters, so those three can still change on a
 * built object. build also hands its debug flag to two static setEnabled calls and fills an empty
 * network from the label.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Instances come from LoadConfigBuilder.build. The class declares no constructor, so an instance
 * created directly with new keeps the field initializers below until something writes to it.
 */
public class LoadConfig {
	/**
	 * The annotation is not enforced anywhere in this class. build copies whatever the builder
	 * holds, so a caller must call setTargetClass before build, or this field is null.
	 */
	@NonNull
	private Class<?> targetClass;
	private NotificationConfig options;
	private String tag;
	private String category;
	private boolean secure;
	private Callback2 callback;
	private String mimeType;
	private boolean sticky;
	/**
	 * location, channel, scene, extra and reserved are set from StringDecoder.decode here and have
	 * no builder counterpart. build never writes them, so a built config keeps these initial
	 * values.
	 */
	private String location = StringDecoder.decode("");
	private String channel = StringDecoder.decode("");
	private String scene = StringDecoder.decode("");
	private String extra = StringDecoder.decode("");
	private String reserved = StringDecoder.decode("");
	private List<Class<?>> classes;
	/**
	 * Fields that start as a literal empty string read as empty rather than null, unless a builder
	 * setter was given null. build overwrites each of them with the builder's value, and those
	 * values also start empty.
	 */
	private String footer = "";
	private String sourceUrl;
	/**
	 * The field default is false, but build always copies the builder's value, which starts as
	 * true. A config built without setVisible therefore reports visible.
	 */
	private boolean visible;
	/**
	 * build copies the builder's count, which starts at 0. Unlike most fields, this one can still
	 * be changed on a built config through setRetryCount.
	 */
	private int retryCount;
	private String subtitle;
	private String language = "";
	private boolean debug;
	private boolean enabled;
	private String iconUrl = "";
	@NonNull
	private Class<?> sourceClass;
	private int width = 0;
	private String label = "";
	/**
	 * The field default is 0, but build always copies the builder's value, which starts at 1. For
	 * example, create().build().getPriority() returns 1.
	 */
	private int priority;
	private String keywords = "";
	private String summary = "";
	private String title;
	private String header = "";
	private String description = StringDecoder.decode("");
	private String locale = "";
	private String region = "";
	private String platform = StringDecoder.decode("");
	private boolean cacheable;
	private String campaign = StringDecoder.decode("");
	private String imageUrl = "";
	private String videoUrl = "";
	private String sessionToken = StringDecoder.decode("");
	private String device = StringDecoder.decode("");
	private String linkUrl = "";
	/**
	 * The builder starts this at the empty string, and neither its setter nor build rejects null.
	 * The annotation holds only if callers never pass null.
	 */
	@NonNull
	private String position = "";
	private String author;
	/**
	 * Written by build from the builder, and it can be replaced later through the instance setter
	 * setListener.
	 */
	private EventTracker2 listener;
	private Object payload;
	public String getDevice() {
		return device;
	}
	/**
	 * After build, this holds the builder's network. When that value was null or empty, it holds
	 * the builder's label instead, because build overwrites it in a second step.
	 */
	private String network = "";
	private String country = "";
	public boolean isDebug() {
		return debug;
	}
	public String getRegion() {
		return region;
	}
	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * Null unless the builder was given setSourceClass before build, since nothing fills it in by
	 * default.
	 */
	public Class<?> getSourceClass() {
		return sourceClass;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public int getWidth() {
		return width;
	}
	public NotificationConfig getOptions() {
		return options;
	}
	/**
	 * One of three instance setters. It lets the retry count change after build, while the other
	 * fields are written only by build or by the static helpers.
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public String getCountry() {
		return country;
	}
	public String getTag() {
		return tag;
	}
	public EventTracker2 getListener() {
		return listener;
	}
	public int getPriority() {
		return priority;
	}

	public String getSubtitle() {
		return subtitle;
	}
	public Class<?> getTargetClass() {
		return targetClass;
	}
	public String getSourceUrl() {
		return sourceUrl;
	}
	public boolean isSticky() {
		return sticky;
	}

	/**
	 * Returns the same list object the caller passed to the builder. Neither build nor this getter
	 * copies it, so changes made through any holder of the list show up here.
	 */
	public List<Class<?>> getClasses() {
		return classes;
	}
	public boolean isSecure() {
		return secure;
	}
	public String getMimeType() {
		return mimeType;
	}
	public Object getPayload() {
		return payload;
	}
	public String getCategory() {
		return category;
	}
	public String getLocale() {
		return locale;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getNetwork() {
		return network;
	}

	public String getPlatform() {
		return platform;
	}

	public boolean isCacheable() {
		return cacheable;
	}
	/**
	 * Replaces the payload on an already built config. The payload is stored by reference, like in
	 * the builder.
	 */
	public void setPayload(Object payload) {
		this.payload = payload;
	}
	public String getLanguage() {
		return language;
	}
	public String getTitle() {
		return title;
	}
	public String getFooter() {
		return footer;
	}
	public String getLabel() {
		return label;
	}
	public String getHeader() {
		return header;
	}

	public String getIconUrl() {
		return iconUrl;
	}
	public String getCampaign() {
		return campaign;
	}
	public int getRetryCount() {
		return retryCount;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getKeywords() {
		return keywords;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * The annotation states the contract to callers, but the value is only as non-null as the
	 * string passed to the builder's setPosition.
	 */
	@NonNull
	public String getPosition() {
		return position;
	}
	public Callback2 getCallback() {
		return callback;
	}
	public String getSessionToken() {
		return sessionToken;
	}
	public String getSummary() {
		return summary;
	}
	public String getAuthor() {
		return author;
	}
	public String getLocation() {
		return location;
	}
	public String getChannel() {
		return channel;
	}
	public String getScene() {
		return scene;
	}
	public String getExtra() {
		return extra;
	}
	public String getReserved() {
		return reserved;
	}
	/**
	 * Lets a listener be attached or swapped after build. The builder's setListener is the other
	 * way this field gets set.
	 */
	public void setListener(EventTracker2 listener) {
		this.listener = listener;
	}
	/**
	 * Collects values in its own fields, and each setter stores one argument and returns this so
	 * calls can chain. For every field that build copies, these defaults, not the LoadConfig
	 * initializers, decide the built value.
	 */
	public static final class LoadConfigBuilder {
		private int retryCount = 0;
		private Object payload;
		private NotificationConfig options;
		private int width = 0;
		private List<Class<?>> classes;
		private String region = "";
		@NonNull
		private Class<?> targetClass;
		private String mimeType;
		@NonNull
		private Class<?> sourceClass;
		@NonNull
		private String position = "";
		private String linkUrl = "";
		private String tag;
		private EventTracker2 listener;
		private String category;
		private String footer = "";
		private String locale = "";
		private String language = "";
		private String sourceUrl;
		private String subtitle;
		private String title;
		private String header = "";
		private String label = "";
		/**
		 * The builder's starting priority is 1. It differs from the 0 default in LoadConfig and
		 * wins, because build copies it.
		 */
		private int priority = 1;
		private String keywords = "";
		private String summary = "";
		private String description = StringDecoder.decode("");
		private String network = "";
		private String country = "";
		private boolean sticky = false;
		private boolean cacheable;
		private boolean enabled;
		private boolean debug;
		private String iconUrl = "";
		/**
		 * Starts as true, so built configs are visible unless setVisible(false) is called.
		 */
		private boolean visible = true;
		private String campaign = StringDecoder.decode("");
		private boolean secure = false;
		private String platform = StringDecoder.decode("");
		private String videoUrl = "";
		private String sessionToken = StringDecoder.decode("");
		private String device = StringDecoder.decode("");
		private String author;
		private Callback2 callback;
		private String imageUrl = "";

		public LoadConfigBuilder setLocale(String locale) {
			this.locale = locale;
			return this;
		}

		public LoadConfigBuilder setDevice(String device) {
			this.device = device;
			return this;
		}

		public LoadConfigBuilder setMimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}
		public LoadConfigBuilder setListener(EventTracker2 listener) {
			this.listener = listener;
			return this;
		}

		public LoadConfigBuilder setSourceUrl(String sourceUrl) {
			this.sourceUrl = sourceUrl;
			return this;
		}

		public LoadConfigBuilder setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		public LoadConfigBuilder setVideoUrl(String videoUrl) {
			this.videoUrl = videoUrl;
			return this;
		}

		public LoadConfigBuilder setSecure(boolean secure) {
			this.secure = secure;
			return this;
		}
		public LoadConfigBuilder setSourceClass(@NonNull Class<?> sourceClass) {
			this.sourceClass = sourceClass;
			return this;
		}

		/**
		 * Returns a fresh builder with the defaults above. It is the same as calling the public
		 * no-argument constructor.
		 */
		public static LoadConfigBuilder create() {
			return new LoadConfigBuilder();
		}

		public LoadConfigBuilder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public LoadConfigBuilder setCategory(String category) {
			this.category = category;
			return this;
		}

		public LoadConfigBuilder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public LoadConfigBuilder setFooter(String footer) {
			this.footer = footer;
			return this;
		}

		public LoadConfigBuilder setCallback(Callback2 callback) {
			this.callback = callback;
			return this;
		}
		public LoadConfigBuilder setOptions(NotificationConfig options) {
			this.options = options;
			return this;
		}

		public LoadConfigBuilder setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
			return this;
		}

		public LoadConfigBuilder setKeywords(String keywords) {
			this.keywords = keywords;
			return this;
		}

		public LoadConfigBuilder setDescription(String description) {
			this.description = description;
			return this;
		}
		public LoadConfigBuilder setLabel(String label) {
			this.label = label;
			return this;
		}

		public LoadConfigBuilder setRegion(String region) {
			this.region = region;
			return this;
		}

		public LoadConfigBuilder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public LoadConfigBuilder setLanguage(String language) {
			this.language = language;
			return this;
		}

		/**
		 * The parameter is annotated but not checked. A null passed here reaches the built config
		 * unchanged.
		 */
		public LoadConfigBuilder setTargetClass(@NonNull Class<?> targetClass) {
			this.targetClass = targetClass;
			return this;
		}

		public LoadConfigBuilder setCampaign(String campaign) {
			this.campaign = campaign;
			return this;
		}

		public LoadConfigBuilder setSummary(String summary) {
			this.summary = summary;
			return this;
		}
		public LoadConfigBuilder setNetwork(String network) {
			this.network = network;
			return this;
		}

		public LoadConfigBuilder setPlatform(String platform) {
			this.platform = platform;
			return this;
		}

		public LoadConfigBuilder setHeader(String header) {
			this.header = header;
			return this;
		}

		public LoadConfigBuilder setRetryCount(int retryCount) {
			this.retryCount = retryCount;
			return this;
		}

		public LoadConfigBuilder setPosition(@NonNull String position) {
			this.position = position;
			return this;
		}

		public LoadConfigBuilder setLinkUrl(String linkUrl) {
			this.linkUrl = linkUrl;
			return this;
		}

		public LoadConfigBuilder setCacheable(boolean cacheable) {
			this.cacheable = cacheable;
			return this;
		}

		public LoadConfigBuilder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		/**
		 * Each call creates a new LoadConfig, so one builder can produce several configs.
		 * Reference values such as classes, payload, options, listener and callback are shared
		 * between those configs and the builder, not copied.
		 */
		public LoadConfig build() {
			LoadConfig loadConfig = new LoadConfig();
			// The order of these assignments does not matter for fields, since each static setter
			// touches one distinct field. The only exception is network, which is written here and
			// then possibly again below.
			LoadConfig.setLinkUrl(loadConfig, this.linkUrl);
			LoadConfig.setFooter(loadConfig, this.footer);
			LoadConfig.setLocale(loadConfig, this.locale);
			LoadConfig.setLabel(loadConfig, this.label);
			LoadConfig.setPlatform(loadConfig, this.platform);
			LoadConfig.setSessionToken(loadConfig, this.sessionToken);
			LoadConfig.setLanguage(loadConfig, this.language);
			LoadConfig.setCountry(loadConfig, this.country);
			LoadConfig.setDescription(loadConfig, this.description);
			LoadConfig.setHeader(loadConfig, this.header);
			LoadConfig.setVideoUrl(loadConfig, this.videoUrl);
			LoadConfig.setKeywords(loadConfig, this.keywords);
			LoadConfig.setDevice(loadConfig, this.device);
			LoadConfig.setCampaign(loadConfig, this.campaign);
			LoadConfig.setNetwork(loadConfig, this.network);
			LoadConfig.setRegion(loadConfig, this.region);
			LoadConfig.setImageUrl(loadConfig, this.imageUrl);
			LoadConfig.setSummary(loadConfig, this.summary);
			LoadConfig.setIconUrl(loadConfig, this.iconUrl);
			LoadConfig.setWidth(loadConfig, this.width);
			LoadConfig.setDebug(loadConfig, this.debug);
			LoadConfig.setPriority(loadConfig, this.priority);
			LoadConfig.setOptions(loadConfig, this.options);
			LoadConfig.setVisible(loadConfig, this.visible);
			LoadConfig.setTitle(loadConfig, this.title);
			LoadConfig.setSourceUrl(loadConfig, this.sourceUrl);
			LoadConfig.setCacheable(loadConfig, this.cacheable);
			LoadConfig.setListener(loadConfig, this.listener);
			LoadConfig.setTargetClass(loadConfig, this.targetClass);
			LoadConfig.setSourceClass(loadConfig, this.sourceClass);
			LoadConfig.setPosition(loadConfig, this.position);
			LoadConfig.setRetryCount(loadConfig, this.retryCount);
			LoadConfig.setPayload(loadConfig, this.payload);
			LoadConfig.setClasses(loadConfig, this.classes);
			LoadConfig.setTag(loadConfig, this.tag);
			LoadConfig.setCategory(loadConfig, this.category);
			LoadConfig.setSecure(loadConfig, this.secure);
			LoadConfig.setSticky(loadConfig, this.sticky);
			LoadConfig.setCallback(loadConfig, this.callback);
			LoadConfig.setSubtitle(loadConfig, this.subtitle);
			LoadConfig.setAuthor(loadConfig, this.author);
			LoadConfig.setMimeType(loadConfig, this.mimeType);
			LoadConfig.setEnabled(loadConfig, this.enabled);
			// These are static calls, so every build hands its own debug value to NetworkFlags and
			// DebugLog2. Building a second config with a different debug flag passes the new value
			// too.
			NetworkFlags.setEnabled(this.debug);
			DebugLog2.setEnabled(this.debug);
			// Falls back to the label when no network was given
			if (TextUtils.isEmpty(this.network)) {
				// TextUtils.isEmpty is true for null and for a zero-length string. With network
				// null and label "x", the config ends up with network "x". A network of a single
				// space is not empty, so it is kept.
				LoadConfig.setNetwork(loadConfig, this.label);
			}
			return loadConfig;
		}

		public LoadConfigBuilder setPayload(Object payload) {
			this.payload = payload;
			return this;
		}
		public LoadConfigBuilder setWidth(int width) {
			this.width = width;
			return this;
		}
		public LoadConfigBuilder setAuthor(String author) {
			this.author = author;
			return this;
		}
		public LoadConfigBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Stores the caller's list reference as is. Every config built from this builder
		 * afterwards shares that same list.
		 */
		public LoadConfigBuilder setClasses(@NonNull List<Class<?>> classes) {
			this.classes = classes;
			return this;
		}

		public LoadConfigBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public LoadConfigBuilder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public LoadConfigBuilder setSessionToken(String sessionToken) {
			this.sessionToken = sessionToken;
			return this;
		}

		public LoadConfigBuilder setSticky(boolean sticky) {
			this.sticky = sticky;
			return this;
		}
		private String hint = StringDecoder.decode("");
		public LoadConfigBuilder setHint(String hint) {
			this.hint = hint;
			return this;
		}
		public LoadConfigBuilder setCountry(String country) {
			this.country = country;
			return this;
		}
	}

	/**
	 * Public static write helpers that build uses to reach the private fields of a given config.
	 * Each one assigns a single field and returns the value it assigned. Being public, they can
	 * also change a config after it has been built.
	 */
	public static String setKeywords(LoadConfig config, String value) {
		config.keywords = value;
		return value;
	}

	public static Callback2 setCallback(LoadConfig config, Callback2 value) {
		config.callback = value;
		return value;
	}

	public static String setSourceUrl(LoadConfig config, String value) {
		config.sourceUrl = value;
		return value;
	}

	public static String setSummary(LoadConfig config, String value) {
		config.summary = value;
		return value;
	}

	public static String setIconUrl(LoadConfig config, String value) {
		config.iconUrl = value;
		return value;
	}

	public static Class setSourceClass(LoadConfig config, Class value) {
		config.sourceClass = value;
		return value;
	}

	public static String setImageUrl(LoadConfig config, String value) {
		config.imageUrl = value;
		return value;
	}

	public static String setLabel(LoadConfig config, String value) {
		config.label = value;
		return value;
	}

	/**
	 * Stores null as readily as any string. Only callers can keep the field non-null.
	 */
	public static String setPosition(LoadConfig config, String value) {
		config.position = value;
		return value;
	}

	/**
	 * Unlike most helpers, this one receives true by default from build, because the builder
	 * starts visible as true.
	 */
	public static boolean setVisible(LoadConfig config, boolean value) {
		config.visible = value;
		return value;
	}

	public static int setPriority(LoadConfig config, int value) {
		config.priority = value;
		return value;
	}

	public static String setTag(LoadConfig config, String value) {
		config.tag = value;
		return value;
	}

	public static boolean setEnabled(LoadConfig config, boolean value) {
		config.enabled = value;
		return value;
	}

	/**
	 * build calls this once with the builder's count. The instance setter setRetryCount writes the
	 * same field afterwards.
	 */
	public static int setRetryCount(LoadConfig config, int value) {
		config.retryCount = value;
		return value;
	}

	public static String setHeader(LoadConfig config, String value) {
		config.header = value;
		return value;
	}

	/**
	 * Overwrites any listener already attached through the instance setter, including when build
	 * passes a null listener.
	 */
	public static EventTracker2 setListener(LoadConfig config, EventTracker2 value) {
		config.listener = value;
		return value;
	}

	/**
	 * When the builder's network is null or empty, build calls this twice: first with that value,
	 * then with the label.
	 */
	public static String setNetwork(LoadConfig config, String value) {
		config.network = value;
		return value;
	}

	public static boolean setSticky(LoadConfig config, boolean value) {
		config.sticky = value;
		return value;
	}

	public static boolean setDebug(LoadConfig config, boolean value) {
		config.debug = value;
		return value;
	}

	public static String setLanguage(LoadConfig config, String value) {
		config.language = value;
		return value;
	}

	public static String setCampaign(LoadConfig config, String value) {
		config.campaign = value;
		return value;
	}

	public static boolean setSecure(LoadConfig config, boolean value) {
		config.secure = value;
		return value;
	}

	public static String setPlatform(LoadConfig config, String value) {
		config.platform = value;
		return value;
	}

	public static boolean setCacheable(LoadConfig config, boolean value) {
		config.cacheable = value;
		return value;
	}

	public static String setRegion(LoadConfig config, String value) {
		config.region = value;
		return value;
	}

	public static String setCategory(LoadConfig config, String value) {
		config.category = value;
		return value;
	}

	public static String setSessionToken(LoadConfig config, String value) {
		config.sessionToken = value;
		return value;
	}

	public static String setMimeType(LoadConfig config, String value) {
		config.mimeType = value;
		return value;
	}

	public static String setSubtitle(LoadConfig config, String value) {
		config.subtitle = value;
		return value;
	}

	public static Class setTargetClass(LoadConfig config, Class value) {
		config.targetClass = value;
		return value;
	}

	public static String setVideoUrl(LoadConfig config, String value) {
		config.videoUrl = value;
		return value;
	}

	public static String setDevice(LoadConfig config, String value) {
		config.device = value;
		return value;
	}

	public static String setLinkUrl(LoadConfig config, String value) {
		config.linkUrl = value;
		return value;
	}

	public static String setFooter(LoadConfig config, String value) {
		config.footer = value;
		return value;
	}

	/**
	 * Stores the object reference and does not copy it. The payload is therefore shared with the
	 * builder that supplied it.
	 */
	public static Object setPayload(LoadConfig config, Object value) {
		config.payload = value;
		return value;
	}

	public static int setWidth(LoadConfig config, int value) {
		config.width = value;
		return value;
	}

	public static String setLocale(LoadConfig config, String value) {
		config.locale = value;
		return value;
	}

	public static String setTitle(LoadConfig config, String value) {
		config.title = value;
		return value;
	}

	/**
	 * Raw List parameter, so generic element types are not checked when the list is stored. The
	 * list itself is shared with the caller, not copied.
	 */
	public static List setClasses(LoadConfig config, List value) {
		config.classes = value;
		return value;
	}

	public static String setAuthor(LoadConfig config, String value) {
		config.author = value;
		return value;
	}

	public static String setDescription(LoadConfig config, String value) {
		config.description = value;
		return value;
	}

	/**
	 * Stores the options reference as given, which may be null if the builder's setOptions was
	 * never called.
	 */
	public static NotificationConfig setOptions(LoadConfig config, NotificationConfig value) {
		config.options = value;
		return value;
	}

	public static String setCountry(LoadConfig config, String value) {
		config.country = value;
		return value;
	}
}
