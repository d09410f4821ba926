/*
 * Returns the MMKV store for the given ID through MMKVUtils.mmkvWithID.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.base.utils.MMKVUtils;

public class KvStoreProvider {
	public static MMKV getKvStore(String storeId){
		return MMKVUtils.mmkvWithID(storeId);
	}
}
