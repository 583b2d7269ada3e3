/*
 * Holds the text, RGB colour and text size of a floating panel at one block position, and moves
 * them through a tag in both directions. Setters clamp their input and then call m_6596_.
 * m_183515_ writes the five fields under fixed keys and m_142466_ reads them back, while m_5995_
 * and the two packet methods supply the same state for sending.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class HrpFloatingPanelBlockEntity extends BlockEntity {
  /**
   * These defaults stay until a setter or a loaded tag replaces them: white text at the smallest
   * size setTextSize allows.
   */
  private String text = "Texte HRP";
  private int red = 255;
  private int green = 255;
  private int blue = 255;
  private int textSize = 50;

  public HrpFloatingPanelBlockEntity(BlockPos pos, BlockState blockState) {
    this(ModBlockEntities.HRP_FLOATING_PANEL.get(), pos, blockState);
  }

  protected HrpFloatingPanelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
    super(type, pos, blockState);
  }

  public String getText() {
    return this.text;
  }
  public int getRed() {
    return this.red;
  }
  public int getGreen() {
    return this.green;
  }
  public int getBlue() {
    return this.blue;
  }
  public int getTextSize() {
    return this.textSize;
  }
public void setText(String text) {
    this.text = text;
    this.m_6596_();
  }
  /**
   * Each channel is clamped to 0..255, so setColor(300, -5, 128) stores 255, 0 and 128.
   */
  public void setColor(int red, int green, int blue) {
    this.red = Math.max(0, Math.min(255, red));
    this.green = Math.max(0, Math.min(255, green));
    this.blue = Math.max(0, Math.min(255, blue));
    this.m_6596_();
  }
  /**
   * Clamped to 50..120: 30 becomes 50, 200 becomes 120, and 80 stays 80.
   */
  public void setTextSize(int textSize) {
    this.textSize = Math.max(50, Math.min(120, textSize));
    this.m_6596_();
  }

  @Override
  protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    tag.m_128359_("Text", this.text);
    tag.m_128405_("Red", this.red);
    tag.m_128405_("Green", this.green);
    tag.m_128405_("Blue", this.blue);
    tag.m_128405_("TextSize", this.textSize);
  }

  /**
   * A field is replaced only when its key passes the m_128441_ check, so a tag lacking a key
   * leaves that field at its current value. Values are taken as stored, without the setters'
   * clamping.
   */
  @Override
  public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    if (tag.m_128441_("Text")) {
      this.text = tag.m_128461_("Text");
    }
    if (tag.m_128441_("Red")) {
      this.red = tag.m_128451_("Red");
    }
    if (tag.m_128441_("Green")) {
      this.green = tag.m_128451_("Green");
    }
    if (tag.m_128441_("Blue")) {
      this.blue = tag.m_128451_("Blue");
    }
    if (tag.m_128441_("TextSize")) {
      this.textSize = tag.m_128451_("TextSize");
    }
  }

  @Override
  public CompoundTag m_5995_() {
    return m_187482_();
  }

  @Nullable
  public ClientboundBlockEntityDataPacket getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.m_195640_(this);
  }

  @Nullable
  public Packet m_58483_() {
    return getUpdatePacket();
  }
}
