// Stand-in for the Paper server's chunk: a 16x16 column of a stand-in world, holding its own persistent data.
package standin;

import org.bukkit.Chunk;
import org.bukkit.persistence.PersistentDataContainer;

public class StandInChunk implements Chunk {

    private final PersistentDataContainer data = new StandInPersistentDataContainer();

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }
}
