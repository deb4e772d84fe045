/*
 * Holds an id and a name with setters, so code can build entries locally as well as read them from
 * a reply.
 */
package ins.learnerguru.in.newpojo.response;

import java.io.Serializable;

/**
 * Id and name pair for a spinner.
 */
public class DataClass implements Serializable {

    /**
     * Stays 0 until set or filled from the reply.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
