package com.fenrorex.settings.entity;

/**
 * A paired Bluetooth device's local name, kept by its MAC address (table MATCH_BTENTITY of
 * setting.db).
 */
public class MatchBTEntity {
    private Long id;
    private String mac;
    private String name;

    public MatchBTEntity() {
    }

    public MatchBTEntity(Long id, String mac, String name) {
        this.id = id;
        this.mac = mac;
        this.name = name;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
