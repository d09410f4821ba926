/*
 * Mutable holder for one long sequence number, volatile so other threads see writes.
 */
package unnamed;

public class SequenceNumberHolder {
	
    public SequenceNumberHolder(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public volatile long sequenceNumber;
}
