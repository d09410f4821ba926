/*
 * Builds a game-exit analytics event from three fields: action byte, type_name byte and gamename
 * string. The constructor sets each field to zero or empty, and report overwrites all three before
 * committing.
 */
package unnamed;

public class GameExitEvent extends InfocEvent {

    public GameExitEvent() {
		super("gamemoneysdk_game_exit");
		initDefaults();
    }

    private GameExitEvent setAction(byte action) {
		putByte("action", action);
		return this;
	}

	private GameExitEvent setTypeName(byte typeName) {
		putByte("type_name", typeName);
		return this;
	}

	private void initDefaults() {
		setAction((byte) 0);
		setTypeName((byte) 0);
		setGameName("");
    }

	private GameExitEvent setGameName(String gameName) {
		putString("gamename", gameName);
		return this;
	}

	/**
	 * The private setters return this, so report can chain them and then commit once with all
	 * three values in place.
	 */
	public void report(byte action, byte typeName, String gameName) {
        setAction(action).setTypeName(typeName).setGameName(gameName).commit();
    }
}
