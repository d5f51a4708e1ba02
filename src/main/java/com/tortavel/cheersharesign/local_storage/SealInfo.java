/*
 * Holds a password, a security question and answer, and a list of seals. Each method that changes
 * them calls the listener's onSave so the owner can persist the change. The listener is transient,
 * so after deserialization it is null, and changes are not saved until setListener is called
 * again.
 */
package com.tortavel.cheersharesign.local_storage;

import java.util.ArrayList;
import java.util.List;

public class SealInfo {

    private transient SealInfoListener listener;
    private String password;
    private String secQues;
    private String secAns;
    private List<Seal> seals;

    public SealInfo() {
        this.password = null;
        this.secQues = null;
        this.secAns = null;
        this.seals = null;
    }

    public void setListener(SealInfoListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        if (this.listener != null) {
            this.listener.onSave();
        }
    }

    public String getSecQues() {
        return secQues;
    }

    public String getSecAns() {
        return secAns;
    }

    /**
     * Sets all three together and saves once.
     */
    public void setPwdAndSec(String password, String secQues, String secAns) {
        this.password = password;
        this.secQues = secQues;
        this.secAns = secAns;
        if (this.listener != null) {
            this.listener.onSave();
        }
    }

    /**
     * Returns the live list; changing it directly does not call onSave.
     */
    public List<Seal> getSeals() {
        if (this.seals == null) {
            this.seals = new ArrayList<Seal>();
        }
        return this.seals;
    }

    public void addSeal(Seal seal) {
        if (this.seals == null) {
            this.seals = new ArrayList<Seal>();
        }
        this.seals.add(seal);
        if (this.listener != null) {
            this.listener.onSave();
        }
    }

    /**
     * Saves the change as addSeal and deleteSeal do. Seal does not override equals, so only the
     * same instance matches.
     */
    public void updateSeal(Seal seal) {
        if (this.seals == null) {
            return;
        }
        // If the seal is not in the list, indexOf gives -1 and set throws
        // IndexOutOfBoundsException before anything is saved.
        int index = this.seals.indexOf(seal);
        this.seals.set(index, seal);
        if (this.listener != null) {
            this.listener.onSave();
        }
    }

    public void deleteSeal(Seal seal) {
        if (this.seals == null) {
            return;
        }
        // The image file is deleted first, whether or not the list holds this instance; removal
        // also matches by identity.
        seal.delete();
        this.seals.remove(seal);
        if (this.listener != null) {
            this.listener.onSave();
        }
    }

    public interface SealInfoListener {
        void onSave();
    }
}
