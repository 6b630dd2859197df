/*
 * Holds one named command parameter: its value, database type, size, direction and source column,
 * set through the constructors or the setters. Other code reads it by name and value; for example,
 * the file-post builder signs the values of parameters whose names lack file or cover.
 */
package com.solmelio.ydrm.common.http.dac.common;

public class DataParameter {
    public int index=0;

    /**
     * Default provider text, kept apart from ProviderName below, which starts null and has its own
     * accessors.
     */
    public String _providerName="System.Data.SqlClient";


    public String name;
    public DbTypes dbType;
    public int size;
    public String sourceColumn;
    public int direction;
    public Object value;

    public DataParameter() {



    }

    public DataParameter(String name) {
        this.name = name;

    }

    public DataParameter(String name, DbTypes dbType, int direction) {
        this.name = name;
        this.dbType = dbType;
        this.direction = direction;
    }

    public DataParameter(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public DataParameter(String name, Object value, DbTypes dbType) {
        this.name = name;
        this.value = value;
        this.dbType = dbType;
    }

    public DataParameter(String name, Object value, DbTypes dbType, int direction) {
        this.name = name;
        this.value = value;
        this.dbType = dbType;
        this.direction = direction;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String get_providerName() {
        return _providerName;
    }

    public void set_providerName(String _providerName) {
        this._providerName = _providerName;
    }

    /**
     * Separate from _providerName; getProviderName returns this field only.
     */
    public String ProviderName;

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public DbTypes getDbType() {
        return dbType;
    }

    public void setDbType(DbTypes dbType) {
        this.dbType = dbType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSourceColumn() {
        return sourceColumn;
    }

    public void setSourceColumn(String sourceColumn) {
        this.sourceColumn = sourceColumn;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
    @Override
    public String toString(){
        // A null value prints as an empty string, so toString never yields the text null.
        if(this.value==null){
            return "";
        }
        return this.value.toString();
    }
    /**
     * DbType prints through DbTypes.toString as its numeric code, so name id with value 5 and type
     * Int gives Name:id;value:5;DbType:2;Size:0;Direction:0.
     */
    public String ToKeyString() {
        return "Name:" + name + ";value:" + (value==null?"null":value.toString())
                + ";DbType:" + dbType + ";Size:" + size
                + ";Direction:" + direction;
    }
}
