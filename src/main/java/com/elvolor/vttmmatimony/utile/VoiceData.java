package com.elvolor.vttmmatimony.utile;

/**
 * One voice file: its id, the date it was made and the file name on the server.
 */
public class VoiceData {

    /**
     * There are no setters. VoiceAdapter.filter matches on id and skips a null id. play builds its
     * URL from file_name.
     */
    String id,date,file_name;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getFile_name() {
        return file_name;
    }

    public VoiceData(String id, String date, String file_name) {
        this.id = id;
        this.date = date;
        this.file_name = file_name;
    }
}
