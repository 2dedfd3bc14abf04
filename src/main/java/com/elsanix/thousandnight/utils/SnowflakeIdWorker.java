/*
 * Packs a millisecond time, a data-centre id, a worker id and a per-millisecond counter into one
 * long. nextId is synchronized because sequence and lastTimestamp are read and updated together;
 * ids from one instance keep growing, even when the clock steps back. getInstance shares one
 * worker with both ids 0.
 */
package com.elsanix.thousandnight.utils;

/**
 * Twitter's snowflake scheme for unique ids made on the device (group and asset ids): 41 bits of
 * milliseconds since 2020-01-01, 5 bits data centre, 5 bits worker, 12 bits sequence.
 */
public class SnowflakeIdWorker {

    private static final long TWEPOCH = 1577836800000L;
    private static final long WORKER_ID_BITS = 5L;
    private static final long DATACENTER_ID_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * Bit layout from the low end: sequence in bits 0..11, worker from bit 12, data centre from
     * bit 17, time from bit 22.
     */
    private static final long WORKER_ID_SHIFT = SEQUENCE_BITS;
    private static final long DATACENTER_ID_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS;
    private static final long TIMESTAMP_LEFT_SHIFT = SEQUENCE_BITS + WORKER_ID_BITS + DATACENTER_ID_BITS;
    /**
     * This is 4095, the largest sequence. Worker and data-centre ids are not masked, so they must
     * lie in 0..31 to stay inside their 5 bits.
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private static SnowflakeIdWorker instance;

    private final long workerId;
    private final long datacenterId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdWorker(long workerId, long datacenterId) {
        this.workerId = workerId;
        this.datacenterId = datacenterId;
    }

    public static synchronized SnowflakeIdWorker getInstance() {
        if (instance == null) {
            instance = new SnowflakeIdWorker(0, 0);
        }
        return instance;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        if (timestamp < lastTimestamp) {
            // the clock went back: keep counting on the last timestamp
            timestamp = lastTimestamp;
        }
        if (lastTimestamp == timestamp) {
            // Up to 4096 ids share a millisecond; the 4097th wraps the sequence to 0, and the loop
            // waits until the clock passes lastTimestamp.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (timestamp <= lastTimestamp) {
                    timestamp = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // With both ids 0, a time 1000 ms past TWEPOCH and sequence 3, this yields 1000 × 2^22 + 3
        // = 4194304003.
        return ((timestamp - TWEPOCH) << TIMESTAMP_LEFT_SHIFT)
                | (datacenterId << DATACENTER_ID_SHIFT)
                | (workerId << WORKER_ID_SHIFT)
                | sequence;
    }
}
