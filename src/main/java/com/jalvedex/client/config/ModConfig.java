/*
 * Settings are stored as pretty-printed JSON in the loader's config directory. They are read once
 * at start and written back by setBind or an explicit save. load falls back to defaults when the
 * file is empty or cannot be parsed, and writes a default file only when none exists.
 */
package com.jalvedex.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CFG  = FabricLoader.getInstance().getConfigDir().resolve("jalvedex_client.json");

    public boolean  hudEnabled    = true;
    public boolean  guiPanelsVisible = false;
    public boolean  logoutEnabled = false;
    public String   logoutMessage = "&cWylogowano!";
    public int      logoutBind    = -1;
    /**
     * There is one key entry per equipment preset, six in all, matching EquipmentSaver.MAX. Each
     * defaults to -1.
     */
    public int[]    eqBinds       = {-1,-1,-1,-1,-1,-1};

    public static ModConfig load() {
        if (CFG.toFile().exists()) {
            try (Reader r = new FileReader(CFG.toFile())) {
                ModConfig c = GSON.fromJson(r, ModConfig.class);
                // Gson returns null for an empty file, so defaults are used then. A parse error
                // also gives defaults but leaves the bad file in place.
                return c != null ? c : new ModConfig();
            } catch (Exception e) { return new ModConfig(); }
        }
        ModConfig c = new ModConfig(); c.save(); return c;
    }

    public void save() {
        try (Writer w = new FileWriter(CFG.toFile())) { GSON.toJson(this, w); }
        catch (Exception e) { e.printStackTrace(); }
    }

    public int  getBind(int i)           { return i>=0&&i<eqBinds.length?eqBinds[i]:-1; }
    /**
     * Each valid change is written to disk at once. An index outside 0..5 does nothing, and
     * getBind returns -1 for it.
     */
    public void setBind(int i, int k)    { if(i>=0&&i<eqBinds.length){eqBinds[i]=k;save();} }
}
