/*
 * Maps type ids to the factories that build each kind of database, and fills all five entries in
 * its constructor. The three getters only forward to the IdRegistry base, under names that fit
 * this type.
 */
package com.rendarix.mortiscore.databases.manager;

import com.rendarix.mortiscore.databases.CustomDatabase;
import com.rendarix.mortiscore.databases.H2Database;
import com.rendarix.mortiscore.databases.remote.MariaDatabase;
import com.rendarix.mortiscore.databases.remote.MySqlDatabase;
import com.rendarix.mortiscore.databases.remote.PostgreSqlDatabase;
import com.rendarix.mortiscore.databases.remote.RemoteDatabase;
import com.rendarix.mortiscore.registries.IdRegistry;

import java.util.List;
import java.util.Map;

public class DatabaseRegistry extends IdRegistry<DatabaseRegister> {
    public DatabaseRegistry() {
        // The ids are lower case because DatabaseManager lower-cases the configured type before
        // lookup, so "MySQL" in a config still finds "mysql".
        register("maria", RemoteDatabase.getRegister(MariaDatabase.class));
        register("mysql", RemoteDatabase.getRegister(MySqlDatabase.class));
        register("postgresql", RemoteDatabase.getRegister(PostgreSqlDatabase.class));
        register("h2", H2Database.REGISTER);
        register("custom", CustomDatabase.REGISTER);
    }

    public List<DatabaseRegister> getRegisters() {
        return super.getObjects();
    }

    public DatabaseRegister getRegister(String id) {
        return super.getObject(id);
    }

    public Map<String, DatabaseRegister> getRegisterById() {
        return super.getObjectById();
    }
}
